#!/usr/bin/env bash
# Installs MariaDB from Debian's packages where it is missing, starts it and creates the
# medicare database and its user. Each step is safe to repeat.
set -e
if ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
  service mariadb start
fi
mariadb -e "CREATE DATABASE IF NOT EXISTS medicare DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'medicare'@'localhost' IDENTIFIED BY 'medicare';
GRANT ALL PRIVILEGES ON medicare.* TO 'medicare'@'localhost';"
