#!/usr/bin/env bash
# Starts Screen1 in Robolectric with MQTT客户端1's ServerUri set to the broker given (default
# tcp://127.0.0.1:1883); each line typed taps the component of that name.
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin.Start "${1:-tcp://127.0.0.1:1883}"
