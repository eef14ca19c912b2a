#!/usr/bin/env bash
# git merge driver for excluded-sources.txt: the list only shrinks, so a merge keeps the lines that both sides keep.
# Set up once: git config merge.exclusions.driver 'bash build-tools/merge-exclusions.sh %O %A %B'
set -e
comm -12 <(sort -u "$2") <(sort -u "$3") > "$2.merged"
mv "$2.merged" "$2"
