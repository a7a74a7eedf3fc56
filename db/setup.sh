#!/bin/sh
# Sets up the database the module runs on: PostgreSQL 15 from Debian (installed when missing and
# started), the role and database that src/main/resources/gartavia/model/common/bc4j.xcfg names
# (fin, password fin), and db/fin.sql with db/sample.sql loaded. Run as root.
set -e
cd "$(dirname "$0")"
if [ ! -x /usr/lib/postgresql/15/bin/postgres ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
fi
pg_ctlcluster 15 main status >/dev/null || pg_ctlcluster 15 main start
sql() { su postgres -c "psql -qtAc \"$1\""; }
[ "$(sql "SELECT 1 FROM pg_roles WHERE rolname = 'fin'")" = 1 ] || sql "CREATE ROLE fin LOGIN PASSWORD 'fin'"
[ "$(sql "SELECT 1 FROM pg_database WHERE datname = 'fin'")" = 1 ] || sql "CREATE DATABASE fin OWNER fin"
PGPASSWORD=fin PGOPTIONS="-c client_min_messages=warning" psql -q -h localhost -U fin -d fin -v ON_ERROR_STOP=1 -f fin.sql -f sample.sql
