#!/usr/bin/env bash
# Copies src/main/java (and the stand-ins in stubs/java) to target/src, then writes them
# delomboked to target/delombok for kotlinc and javac.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/src target/delombok
mkdir -p target/src
cp -r src/main/java/. target/src/
[ -d stubs/java ] && cp -r stubs/java/. target/src/
java -jar target/tools/lombok.jar delombok -q target/src -d target/delombok > target/delombok.log 2>&1 || { cat target/delombok.log; exit 1; }
