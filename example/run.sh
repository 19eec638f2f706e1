#!/usr/bin/env bash
# Runs the short example: starts the stand-in server on a port of this machine, runs the example
# activity under Robolectric against it (texts and log lines printed, PNGs under example/target),
# then stops the server. Settings: STUB_PORT (default 8765).
set -euo pipefail
cd "$(dirname "$0")/.."
port=${STUB_PORT:-8765}

mvn -q -B install -DskipTests
mvn -q -B -pl stubs exec:java -Dstub.port="$port" &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 60); do
    curl -s -o /dev/null "http://127.0.0.1:$port/" && break
    sleep 1
done

mvn -q -B -pl example surefire:test -Dtest=RunExample -Dexample.endpoint="http://127.0.0.1:$port/config/mixed"
