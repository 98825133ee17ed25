#!/bin/bash
# Unpacks each AAR of $1/aar-files into $1/aar/<name>/ and its jars into $1/classes;
# the test-only androidx AARs (Robolectric's androidx.test:monitor) go to $1/test-aar/classes instead.
# $1/aar-packages.txt lists the packages of the AARs that carry resources, for aapt's --extra-packages.
set -e
t=$1
rm -rf "$t/aar" "$t/test-aar"
mkdir -p "$t/aar" "$t/classes" "$t/test-aar/classes"
for f in "$t"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "$t/aar/$n" && unzip -qo "$f" -d "$t/aar/$n"
  out="$t/classes"
  case "$n" in androidx.*) out="$t/test-aar/classes";; esac
  for j in "$t/aar/$n/classes.jar" "$t/aar/$n"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$out" || [ $? = 11 ]; }
  done
  [ -n "$(find "$t/aar/$n/res" -type f 2>/dev/null)" ] && [ "$out" = "$t/classes" ] && echo "$n" >> "$t/res-aars.txt"
done
rm -rf "$t/classes/META-INF" "$t/test-aar/classes/META-INF"
for n in $(sort -u "$t/res-aars.txt"); do
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$n/AndroidManifest.xml" | head -1
done | paste -sd: > "$t/aar-packages.txt"
sort -u "$t/res-aars.txt" | sed "s|^|$t/aar/|; s|$|/res|" > "$t/aar-res-dirs.txt"
rm "$t/res-aars.txt"
