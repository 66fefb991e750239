#!/usr/bin/env bash
# Stand-in for the phone: starts the app on Robolectric (stubs/device/Device.java) and feeds it the
# actions of a script file, or of standard input when none is given, one a line.
# Usage: bash stubs/device/run.sh [script]   (the server stand-in: bash stubs/server/start.sh;
# SERVER=http://127.0.0.1:1338/ points the phone at a second one)
set -euo pipefail
cd "$(dirname "$0")/../.."
script=${1:-}
if [ -z "$script" ]; then
  fifo=$(mktemp -u); mkfifo "$fifo"; trap 'rm -f "$fifo"' EXIT
  cat <&0 > "$fifo" &
  script=$fifo
else
  script=$(cd "$(dirname "$script")" && pwd)/$(basename "$script")
fi
mvn -B -q -o test -Dtest=Device -Dsurefire.failIfNoSpecifiedTests=false -Dtest.redirect=false \
  -Ddevice.script="$script" -Ddevice.server="${SERVER:-http://127.0.0.1:1337/}" -Ddevice.shots="$(pwd)/target/device"
