#!/usr/bin/env bash
# Usage: bash scripts/run.sh test   builds the service and runs its tests
#        bash scripts/run.sh start  starts the service on port 8080
# Both first install and start MariaDB (scripts/db.sh) and the stand-in program of stubs/ in the
# background on 127.0.0.1:9090, waiting until it answers; the service then reads
# stubs/medicare.yml, which loads stubs/data.sql and points the prescription URLs at the stand-ins.
set -e
cd "$(dirname "$0")/.."
bash scripts/db.sh
if ! (exec 3<>/dev/tcp/127.0.0.1/9090) 2>/dev/null; then
  mvn -q -B -f stubs/pom.xml package -DskipTests
  nohup java -jar stubs/target/medicare-stubs-1.0.0.jar > stubs/target/stubs.log 2>&1 &
  for i in $(seq 1 90); do
    (exec 3<>/dev/tcp/127.0.0.1/9090) 2>/dev/null && break
    sleep 1
  done
fi
case "$1" in
  test) mvn -B test ;;
  start) mvn -B spring-boot:run -Dspring-boot.run.arguments=--spring.config.additional-location=file:stubs/medicare.yml ;;
  *) echo "usage: bash scripts/run.sh test|start"; exit 2 ;;
esac
