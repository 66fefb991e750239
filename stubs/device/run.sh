#!/usr/bin/env bash
# Stand-in for the phone: starts the app on Robolectric (stubs/device/Device.java) and feeds it the
# actions of a script file, or of standard input when none is given, one a line.
# Usage: bash stubs/device/run.sh [script]   (the server stand-in: bash stubs/server/start.sh;
# SERVER=http://127.0.0.1:1338/ points the phone at a second one, NTP=127.0.0.1:<port> at its time server)
set -euo pipefail
cd "$(dirname "$0")/../.."
# the phone's clock: Debian's libfaketime sets the process's clock off by what target/device/clock holds
faketime=/usr/lib/$(uname -m)-linux-gnu/faketime/libfaketime.so.1
if [ ! -f "$faketime" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq libfaketime >/dev/null
fi
mkdir -p target/device && echo +0m > target/device/clock
script=${1:-}
if [ -z "$script" ]; then
  fifo=$(mktemp -u); mkfifo "$fifo"; trap 'rm -f "$fifo"' EXIT
  cat <&0 > "$fifo" &
  script=$fifo
else
  script=$(cd "$(dirname "$script")" && pwd)/$(basename "$script")
fi
LD_PRELOAD=$faketime FAKETIME_TIMESTAMP_FILE=$(pwd)/target/device/clock FAKETIME_CACHE_DURATION=1 \
  FAKETIME_DONT_FAKE_MONOTONIC=1 FAKETIME_FORCE_MONOTONIC_FIX=0 NO_FAKE_STAT=1 \
  mvn -B -q -o test -Dtest=Device -Dsurefire.failIfNoSpecifiedTests=false -Dtest.redirect=false \
  -Ddevice.script="$script" -Ddevice.server="${SERVER:-http://127.0.0.1:1337/}" \
  -Ddevice.ntp="${NTP:-127.0.0.1:1123}" -Ddevice.clock="$(pwd)/target/device/clock" -Ddevice.shots="$(pwd)/target/device" \
  </dev/null  # the actions come from the script alone (Maven would read standard input too)
