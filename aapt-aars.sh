#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources). Needs Debian's aapt and android-framework-res.
#   $1 = runtime-scope AARs (dependency:build-classpath output), $2 = test-scope AARs
# Unpacks each AAR under target/aar/, puts its classes.jar (+ libs/*.jar) into target/classes (or target/test-classes),
# compiles every res/ with aapt2 and links them once: target/generated-sources/r (R.java for the app and each AAR package)
# and target/resources.ap_ (read by Robolectric). Ids named in src/main/stable-ids.txt keep their values.
set -euo pipefail
AAPT2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -x "$AAPT2" ] && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
T=target; JAR="${JAVA_HOME:+$JAVA_HOME/bin/}jar"
aars() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }
unpack() { # $1 aar, $2 classes dir; prints the unpacked dir
  local d=$T/aar/$(basename "$1" .aar) stamp=$2/META-INF/aar/$(basename "$1").extracted
  [ -e "$d/.done" ] || { rm -rf "$d"; mkdir -p "$d"; (cd "$d" && "$JAR" xf "$1"); touch "$d/.done"; }
  if [ ! -e "$stamp" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && "$JAR" xf "$OLDPWD/$j"); done
    rm -f "$2/module-info.class"; rm -rf "$2/META-INF/versions"; mkdir -p "$(dirname "$stamp")"; touch "$stamp"
  fi
  echo "$d"
}
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/flat
LINK=(); PKGS=()
for a in $(aars "$1"); do
  d=$(unpack "$a" $T/classes)
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    z=$T/flat/$(basename "$d").zip; [ -f "$z" ] || "$AAPT2" compile --dir "$d/res" -o "$z"; LINK+=(-R "$z")
  fi
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for a in $(aars "$2"); do grep -qxF "$a" <(aars "$1") || unpack "$a" $T/test-classes > /dev/null; done
# refresh-layout-kernel is built on the support library: point its classes at the AndroidX ones, as Jetifier does.
"${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$T/jetify-tools/*" Jetify.java $T/classes/com/scwang
rm -f $T/flat/app.zip; "$AAPT2" compile --dir src/main/res -o $T/flat/app.zip
# The committed com/prirevio/framework/R.java keeps its ids: each name of it (styleables aside) is pinned
# to its value in the app's table, and so are the ids named by number in the code (src/main/numeric-ids.txt).
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
awk -v pkg="$PKG" '/static final class /{t=$5} t!="styleable" && /static final int /{sub(/;/,"",$7); printf "%s:%s/%s = 0x%08x\n", pkg, t, $5, $7}' \
  src/main/java/com/prirevio/framework/R.java > $T/stable-ids.txt
[ -f src/main/numeric-ids.txt ] && sed "s/^/$PKG:/" src/main/numeric-ids.txt >> $T/stable-ids.txt
STABLE=(--stable-ids $T/stable-ids.txt)
"$AAPT2" link -o $T/resources.ap_ -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${LINK[@]}" -R $T/flat/app.zip --java $T/generated-sources/r "${STABLE[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
