#!/bin/bash
# Copies src/main/java into the build's source folder, less the first-commit files that
# left-out.txt lists (one "path | reason" a line; # starts a comment). The build compiles
# only the staged copy, so a listed file stays in the tree, untouched and out of the build.
# usage: stage-sources.sh <project basedir> <staged dir>
set -euo pipefail
base="$1"; out="$2"
rm -rf "$out" "$(dirname "$out")/classes"; mkdir -p "$out"   # no stale classes of left-out files
cp -r "$base/src/main/java/." "$out/"
n=0
while IFS= read -r line; do
  path="${line%%|*}"; path="$(echo "$path" | sed 's/[[:space:]]*$//')"
  case "$path" in ''|'#'*) continue;; esac
  [ -f "$base/$path" ] || { echo "left-out.txt: no such file: $path" >&2; exit 1; }
  rm -f "$out/${path#src/main/java/}"; n=$((n+1))
done < "$base/left-out.txt"
echo "staged $(find "$out" -type f | wc -l) source files; $n left out (left-out.txt)"
