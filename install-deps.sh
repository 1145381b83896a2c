#!/usr/bin/env bash
# Installs Debian's aapt and android-framework-res when missing (the build makes R with them).
set -e
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    SUDO=""
    [ "$(id -u)" -ne 0 ] && SUDO="sudo"
    $SUDO apt-get update
    DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y aapt android-framework-res
fi
