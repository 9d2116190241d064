#!/usr/bin/env bash
# Starts the app the way this project hosts it: the backend stand-in (stubs/backend) as its own process on
# 127.0.0.1:${PORT:-8090}, then the launcher activity under Robolectric with the server setting pointing at it.
# The first screen is saved as target/screenshots/launcher.png, drawn by Robolectric's native graphics where it has
# them (x86_64); elsewhere its legacy graphics run the app but leave the image blank.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8090}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt
java -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" sanitation.backend.StandInServer "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
[ "$(uname -m)" = x86_64 ] && GRAPHICS=NATIVE || GRAPHICS=LEGACY
mvn -B test -Dtest=AppStart -Dsanitation.server="http://127.0.0.1:$PORT" -Drobolectric.graphicsMode=$GRAPHICS
