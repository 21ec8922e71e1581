#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes where javac sees them, and
# has Debian's aapt make R (for the app and each library) and the resource table target/resources.ap_.
# The AARs only the tests use (in target/test-aars, not in target/aars) give their classes to
# target/test-aar-classes, which surefire adds to the test classpath.
set -e
T=target
mkdir -p $T/aar $T/classes $T/test-aar-classes $T/generated-sources/r
res=""; pkgs=""
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.cardview.R is committed in src/main/java, so it is not generated a second time.
  if [ -s "$d/R.txt" ] && [ "$p" != androidx.cardview ]; then pkgs="$pkgs:$p"; fi
done
for f in $T/test-aars/*.aar; do
  if [ ! -f "$T/aars/$(basename "$f")" ]; then
    unzip -qo "$f" classes.jar -d $T/aar/test && unzip -qo $T/aar/test/classes.jar -d $T/test-aar-classes
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J $T/generated-sources/r -F $T/resources.ap_
