#!/usr/bin/env bash
# Starts the app under Robolectric with the stand-in bank server, and reads commands typed or from
# the file given: type <label> = <text>, click <text>, back, wait <seconds>, token <text>,
# message <title> = <body>, pick <name>, date <yyyy-mm-dd>, pull, show, quit (README: "Start the app").
set -euo pipefail
cd "$(dirname "$0")/.."
file=${1:+$(realpath "$1")}
exec mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -DforkCount=0 \
  -Drobolectric.usePreinstrumentedJars=false -Dwallet.commands="${file:-}"
