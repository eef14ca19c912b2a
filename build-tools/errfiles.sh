#!/usr/bin/env bash
# lists the source files (relative to src/main/java) that a build log names in errors
grep -E '^\[ERROR\]|^e: ' "$1" | grep -oE 'target/(sources|test-sources|kaptStubs/compile)/[^:]+\.(kt|java)' | sed -E 's#target/(sources|test-sources|kaptStubs/compile)/##' | sort -u
