#!/usr/bin/env bash
# Stand-in for the app's backend: stops the server that start.sh started (PostgreSQL keeps running).
cd "$(dirname "$0")"
[ -f server.pid ] && kill "$(cat server.pid)" 2>/dev/null; rm -f server.pid
exit 0
