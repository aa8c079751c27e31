#!/usr/bin/env bash
# Android resource + AAR step, run by exec-maven-plugin in generate-sources.
# args: <basedir> <target dir> <framework-res.apk>
set -euo pipefail
BASEDIR=$1; TARGET=$2; FRAMEWORK=$3
APP_PKG=com.selvidex.palmcarteam
OWN_EXTRA_PKGS="com.lormetor.lib_common"
AARS=$TARGET/aars; GEN=$TARGET/generated-sources/r; OUT=$TARGET/android; CLASSES=$TARGET/classes
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT/compiled" "$OUT/assets" "$CLASSES"

# 0. unzip each AAR into target/aars/<groupId>.<artifactId>-<version>/
rm -rf "$AARS"; mkdir -p "$AARS"
for f in "$TARGET"/aar-files/*.aar; do
  [ -f "$f" ] || continue
  n=$(basename "$f" .aar); mkdir -p "$AARS/$n"
  unzip -qo "$f" -d "$AARS/$n" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'jni/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
done

# 1. AAR classes.jar (+ libs/*.jar) -> target/classes (on compile, test-compile and surefire class path)
pkgs=""; overlays=(); libr=()
for d in "$AARS"/*/; do
  d=${d%/}; name=$(basename "$d")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$CLASSES" -x "META-INF/MANIFEST.MF" "module-info.class" "META-INF/versions/*" 2>&1 | grep -v "excluded filename not matched" >&2 || true; }
  done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/.*="\(.*\)"/\1/')
    # every AAR package that has an R.txt with entries gets an R class (its classes.jar references it);
    # it holds only the symbols of that R.txt (see step 3b), not the whole app R (much faster javac/kapt)
    if [ -n "$p" ] && [ -s "$d/R.txt" ]; then libr+=("$p=$d/R.txt"); fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$OUT/compiled/$name.zip"
    overlays+=(-R "$OUT/compiled/$name.zip")
  fi
done
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$OUT/assets/"

# 2. app res compiled last so it overrides libraries
aapt2 compile --dir "$BASEDIR/src/main/res" -o "$OUT/compiled/app.zip"
pkgs="${OWN_EXTRA_PKGS}"   # full R only for our own packages; AAR packages get slim R in step 3b
pkgs=$(echo "$pkgs" | tr ':' '\n' | grep -v "^$APP_PKG\$" | grep -v '^$' | sort -u | paste -sd: -)

# 3. link against API 29 framework-res.apk (aapt2 cannot read android-all jar)
aapt2 link -I "$FRAMEWORK" \
  --manifest "$BASEDIR/src/main/AndroidManifest.xml" \
  --auto-add-overlay \
  "${overlays[@]}" -R "$OUT/compiled/app.zip" \
  -A "$OUT/assets" \
  --java "$GEN" --custom-package "$APP_PKG" --extra-packages "$pkgs" \
  --output-text-symbols "$OUT/R.txt" \
  -o "$OUT/resources.apk"

# 3b. slim R classes for AAR packages: only the symbols in each AAR's R.txt, values from the app's R.txt
for e in "${libr[@]}"; do
  p=${e%%=*}; rtxt=${e#*=}
  [ "$p" = "$APP_PKG" ] && continue
  case ":$OWN_EXTRA_PKGS:" in *":$p:"*) continue;; esac
  dir="$GEN/$(echo "$p" | tr . /)"; mkdir -p "$dir"
  # several AARs can share a package (e.g. core and core-ktx): merge their R.txt files
  if [ -f "$dir/.rtxt" ]; then cat "$rtxt" >> "$dir/.rtxt"; else cat "$rtxt" > "$dir/.rtxt"; fi
done
for m in $(find "$GEN" -name .rtxt); do
  dir=$(dirname "$m"); p=$(echo "${dir#$GEN/}" | tr / .)
  awk -v pkg="$p" -f "$BASEDIR/gen-lib-r.awk" "$OUT/R.txt" "$m" > "$dir/R.java"; rm "$m"
done

# 4. Robolectric "build system API" config (keys read by DefaultManifestFactory in 4.18.1)
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.apk
android_custom_package=$APP_PKG
PROPS
echo "[build-res] full R: $APP_PKG:$pkgs; slim R for ${#libr[@]} AAR R.txt files; $((${#overlays[@]}/2)) AAR res dirs linked"
