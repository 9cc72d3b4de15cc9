#!/bin/sh
# Regenerates aar-deps/pom.xml from aar-deps/roots.txt (run after changing a version there).
set -e
cd "$(dirname "$0")/.."
python3 tools/lock_deps.py aar-deps/roots.txt > aar-deps/locked-deps.xml
cat aar-deps/pom.head.xml aar-deps/locked-deps.xml aar-deps/pom.tail.xml > aar-deps/pom.xml
