#!/usr/bin/env bash
# Does for the Maven build what the Android Gradle plugin would: unpacks each AAR (classes into the
# build's class folder, resources into a copy that Debian's aapt reads), makes the R classes and the
# resources apk with aapt, and relocates the kotlin-android-extensions compiler plugin so that the
# plain Kotlin compiler loads it.
# Usage: prepare-android.sh <build dir>
set -euo pipefail
B=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
AARS=$B/aars
RES=$B/aar-res
CLASSES=$B/classes
mkdir -p "$CLASSES" "$RES" "$B/generated-sources/r"

# AARs: classes.jar into the class folder, res/ into a copy; note each library's package
PKGS=()
RESDIRS=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  d=$RES/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$CLASSES" -x "META-INF/*" || [ $? = 11 ]; fi
    if [ -d "$d/res" ]; then
      # aapt (version 1) reads some aapt2 forms badly
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  case "$name" in
    # support-library resources clash with androidx's: the support R classes are made from androidx's resources
    com.android.support.*) ;;
    *) [ -d "$d/res" ] && RESDIRS+=(-S "$d/res") ;;
  esac
  if [ -n "$pkg" ] && { [ -d "$d/res" ] || [[ $name == com.android.support.* ]]; }; then PKGS+=("$pkg"); fi
done

# the seven resources that material-dialogs reads through the support R and androidx's res lacks
SUP=$RES/com.android.support.appcompat-v7-28.0.0/res
EXTRA=$B/extra-res
if [ -d "$SUP" ] && [ ! -d "$EXTRA" ]; then
  mkdir -p "$EXTRA/values"
  for f in "$SUP"/drawable*/abc_text_select_handle_*_mtrl_dark.png "$SUP"/drawable*/abc_text_select_handle_*_mtrl_light.png; do
    [ -f "$f" ] || continue
    dir=$(basename "$(dirname "$f")"); mkdir -p "$EXTRA/$dir"; cp "$f" "$EXTRA/$dir/"
  done
  c=$(grep -ho '<color name="abc_input_method_navigation_guard">[^<]*</color>' "$SUP"/values/values.xml | head -1)
  printf '<resources>%s</resources>\n' "$c" > "$EXTRA/values/values.xml"
fi
[ -d "$EXTRA" ] && RESDIRS+=(-S "$EXTRA")

# the app's own packages whose code reads its own R
PKGS+=(com.dorrotix.sign com.dorrotix.task com.dorrotix.catering com.dorrotix.stock com.dorrotix.video
       project.tqyb.com.library_res com.bigkoo.pickerview)
EXTRA_PKGS=$(printf '%s\n' "${PKGS[@]}" | grep -vx com.dorrotix.main | sort -u | paste -sd: -)

# kotlin-android-extensions is built against the embeddable compiler: relocate it for the plain one
KAE=$B/tools/kotlin-android-extensions-relocated.jar
if [ ! -f "$KAE" ]; then
  echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > "$B/tools/kae.rules"
  java -cp "$B/tools/jarjar.jar:$B/tools/asm.jar:$B/tools/asm-commons.jar:$B/tools/asm-tree.jar" \
    org.pantsbuild.jarjar.Main process "$B/tools/kae.rules" "$B/tools/kotlin-android-extensions.jar" "$KAE"
fi

# R classes and the resources apk (linked against android-all 14, which aapt can read)
mkdir -p "$ROOT/src/main/res"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$B/generated-sources/r" -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${RESDIRS[@]}" -A "$ROOT/src/main/assets" \
  -I "$B/tools/android-all.jar" -F "$B/resources.ap_" \
  --extra-packages "$EXTRA_PKGS"
