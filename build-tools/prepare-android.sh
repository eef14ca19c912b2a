#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path (target/classes),
# makes their res linkable by Debian's aapt, and links src/main/res with them into R.java and resources.ap_.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
mkdir -p "$target/classes" "$target/generated-sources/r"
# the project's classes of an earlier build carry Kotlin 2 metadata, which kapt's Room compiler can't read: compile anew
rm -rf "$target/classes/com/garritro"
if [ ! -f "$aars/.done" ] || [ ! -f "$target/aar-classes.jar" ]; then
  rm -rf "$aars"; mkdir -p "$aars"
  for f in "$target"/aars/*.aar; do
    d=$aars/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$target/classes"
    if [ -d "$d/res" ]; then
      # Debian's aapt (API 29) reads older resource syntax: rewrites of the unpacked copies;
      # folders for API 31 and newer name framework resources that API 29 lacks, and go
      find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's#(<declare-styleable\b.*?</declare-styleable>)#my $s=$1; $s=~s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $s=~s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g; $s#gse' {} +
      find "$d/res" -type f -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  done
  # kapt reads the AARs' classes from one jar (with target/classes on its class path it misses their nested classes)
  rm -f "$target/aar-classes.jar"
  for d in "$aars"/*/; do [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$target/aar-classes"; done
  jar cf "$target/aar-classes.jar" -C "$target/aar-classes" .
  touch "$aars/.done"
fi
args=(); pkgs=com.garritro.core
for d in "$aars"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
res=(); [ -d "$base/src/main/res" ] && res=(-S "$base/src/main/res")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$pkgs"
