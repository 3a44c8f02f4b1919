#!/usr/bin/env bash
# Copies src/main/java and stubs/ into BUILD_DIR/src-built, leaving out the files named in not-yet-built.txt
# (and in an optional extra list): kotlinc and javac both compile that copy.
# Usage: sources.sh BUILD_DIR [EXTRA_LIST]
set -euo pipefail
cd "$(dirname "$0")/.."
dst=$1/src-built
rm -rf "$dst"; mkdir -p "$dst"
skip=$(mktemp); cat not-yet-built.txt ${2:+"$2"} 2>/dev/null | sed 's/#.*//; s/[[:space:]]*$//' | grep . | sort -u > "$skip" || true
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's#^\./##' | while read -r f; do
    grep -qxF "$root/$f" "$skip" || { mkdir -p "$dst/$(dirname "$f")"; cp "$root/$f" "$dst/$f"; }
  done
done
rm -f "$skip"
