#!/usr/bin/env bash
# Stand-in for the app's backend: stops the server and time server that start.sh started (PostgreSQL keeps
# running).
cd "$(dirname "$0")"
if [ -f server.pid ]; then
  pid=$(cat server.pid)
  kill "$pid" 2>/dev/null
  for _ in $(seq 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.5; done
  rm -f server.pid
fi
[ -f ntp.pid ] && kill "$(cat ntp.pid)" 2>/dev/null; rm -f ntp.pid
exit 0
