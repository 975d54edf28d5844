#!/usr/bin/env bash
# built-sources.sh SRC LIST OUT: copies SRC to OUT less the files named in LIST
# (paths relative to SRC, one a line; '#' starts a comment). The list only shrinks.
set -euo pipefail
SRC=$1 LIST=$2 OUT=$3
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$SRC/." "$OUT/"
if [ -f "$LIST" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | sed '/^$/d' | while read -r f; do rm -f "$OUT/$f"; done
fi
echo "built-sources.sh: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) source files to build"
