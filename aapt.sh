#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes where javac, kotlinc and
# surefire see them, and compiles the app's resources with Debian's aapt into target/resources.ap_.
# The app's own R.java is committed, so the copy that aapt writes is dropped.
set -euo pipefail
cd "$1"
rm -rf aar gen && mkdir -p aar gen classes
res=()
packages=()
for aar in aars/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_
rm gen/com/example/amharickeyboard/R.java
