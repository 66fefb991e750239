#!/usr/bin/env bash
# Stand-in for the app's backend: installs and starts Parse Server (stubs/server) on PostgreSQL/PostGIS
# at http://127.0.0.1:1337/api/v1 (and /services/api/v1), loads seed.json when the database is empty,
# and waits until the server answers. Safe to run again. Log: stubs/server/server.log (OTP codes too).
# Beside it, the time server stand-in (ntp.js, SNTP) on udp://127.0.0.1:1123.
# "start.sh --reset" first drops the database and uploaded files, so the seed is loaded afresh.
set -euo pipefail
cd "$(dirname "$0")"
# PORT and DB (the database name) may be set to run a second server beside this one, NTP_PORT for its time server
PORT=${PORT:-1337}
NTP_PORT=${NTP_PORT:-1123}
DB=${DB:-collect}
DB_URI="postgres://collect:collect@127.0.0.1:5432/$DB"

up() { curl -fs -o /dev/null -H 'X-Parse-Application-Id: collect-app' "http://127.0.0.1:$PORT/api/v1/health"; }

need=()
command -v pg_ctlcluster >/dev/null || need+=(postgresql)
[ -f /usr/share/postgresql/15/extension/postgis.control ] || need+=(postgresql-15-postgis-3 postgis)
command -v node >/dev/null || need+=(nodejs npm)
command -v curl >/dev/null || need+=(curl)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi
[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund >/dev/null

pg_lsclusters -h | grep -q '^15 main' || pg_createcluster 15 main >/dev/null
pg_ctlcluster 15 main status >/dev/null 2>&1 || pg_ctlcluster 15 main start
for _ in $(seq 30); do pg_isready -q -h 127.0.0.1 && break; sleep 1; done
sql() { su postgres -c "psql -qtAX -d ${2:-postgres}" <<<"$1"; }
[ "$(sql "SELECT 1 FROM pg_roles WHERE rolname='collect'")" = 1 ] ||
  sql "CREATE ROLE collect LOGIN SUPERUSER PASSWORD 'collect'"
[ "$(sql "SELECT 1 FROM pg_database WHERE datname='$DB'")" = 1 ] || sql "CREATE DATABASE $DB OWNER collect"
sql "CREATE EXTENSION IF NOT EXISTS postgis" "$DB" 2>/dev/null

if [ "${1:-}" = --reset ]; then
  bash stop.sh
  sql "DROP DATABASE IF EXISTS $DB WITH (FORCE)" && sql "CREATE DATABASE $DB OWNER collect"
  sql "CREATE EXTENSION IF NOT EXISTS postgis" "$DB"
  rm -rf files
fi
if ! up; then
  DATABASE_URI="$DB_URI" PORT=$PORT nohup node index.js >>server.log 2>&1 &
  echo $! >server.pid
  for _ in $(seq 60); do up && break; sleep 1; done
fi
if ! { [ -f ntp.pid ] && kill -0 "$(cat ntp.pid)" 2>/dev/null; }; then
  NTP_PORT=$NTP_PORT nohup node ntp.js >>server.log 2>&1 &
  echo $! >ntp.pid
fi
up || { echo "server did not start, see $(pwd)/server.log" >&2; exit 1; }
if [ "$(sql "SELECT count(*) FROM \"Form\"" "$DB")" = 0 ]; then
  SERVER_URL=http://127.0.0.1:$PORT/api/v1 node seed.js >>server.log 2>&1 || { echo "seed failed, see server.log" >&2; exit 1; }
fi
echo "server up at http://127.0.0.1:$PORT/api/v1 (log: $(pwd)/server.log)"
