#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR of the dependency tree to OUT/aar/.
# usage: android-prepare.sh OUT MANIFEST EXTRA_PACKAGES RES_DIR...   (RES_DIRs lowest priority first)
set -euo pipefail
shopt -s nullglob
out=$1 manifest=$2 extra=$3; shift 3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt2 >/dev/null && command -v aidl >/dev/null && [ -f "$fw" ] ||
  { echo "android-prepare.sh: needs aapt2, aidl and $fw: apt-get install aapt aidl android-framework-res" >&2; exit 1; }
gen=$out/generated-sources/r flat=$out/aapt2
rm -rf "$flat" "$gen" && mkdir -p "$flat" "$gen" "$out/classes"

overlays=()
# AARs still built on the old support library: jetified copies replace them (what Gradle's jetifier does).
for n in library-2.1.2 material-calendarview-1.4.3 view-pager-transforms-2.0.24; do
  a=$out/aar/$n.aar
  [ -f "$a" ] && [ ! -f "$out/aar/$n.jetified" ] || continue
  java -cp "$out/jetifier/*" "$(dirname "$0")/android-jetify.java" "$a" "$a.tmp" || exit 1
  mv "$a.tmp" "$a" && touch "$out/aar/$n.jetified"
done
for a in "$out"/aar/*.aar; do
  d=${a%.aar}; n=$(basename "$d")
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  # Maven puts no AAR on a class path: unzip its classes.jar (and libs/*.jar) into target/classes,
  # which is on the class path of javac and of surefire.
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out/classes"; done
  if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$flat/$n.zip"; overlays+=(-R "$flat/$n.zip"); fi
done
rm -f "$out/classes/META-INF/MANIFEST.MF"
i=0
for r in "$@"; do aapt2 compile --dir "$r" -o "$flat/own$i.zip"; overlays+=(-R "$flat/own$i.zip"); i=$((i+1)); done

# The sources' hand-written R classes (the face UI's) name fixed ids: the resources they name keep those ids.
pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
find "$(dirname "$manifest")/java" -name R.java -exec awk -v pkg="$pkg" '/static final class/ { c = $5 }
  c != "styleable" && /static final int [A-Za-z_0-9]+ = [0-9]+;/ { v = $NF; sub(";", "", v); printf "%s:%s/%s = 0x%08x\n", pkg, c, $5, v }' {} + > "$flat/stable-ids"

# The AIDL interfaces (src/main/aidl beside the manifest): aidl writes their Java (Stub and Proxy) beside R.
# declared.aidl names the interfaces and parcelables written in Java that they use.
src=$(dirname "$manifest")
aidl --lang=java -p "$src/aidl/declared.aidl" -I "$src/aidl" -o "$gen" $(find "$src/aidl" -mindepth 2 -name '*.aidl')

# One link of all resources (a later -R wins): R.java for the manifest's package and EXTRA_PACKAGES,
# R.txt with every final id, and resources.ap_ (resources.arsc + binary manifest) for Robolectric.
aapt2 link --auto-add-overlay --no-version-vectors -I "$fw" --manifest "$manifest" -A "$src/assets" "${overlays[@]}" \
  --stable-ids "$flat/stable-ids" --java "$gen" --extra-packages "$extra" --output-text-symbols "$out/R.txt" -o "$out/resources.ap_"
# Robolectric (binary resources, its default) finds the manifest and resources through this file.
mkdir -p "$out/test-classes/com/android/tools"
echo "android_resource_apk=$out/resources.ap_" > "$out/test-classes/com/android/tools/test_config.properties"

# An AAR's classes.jar needs its own R class (e.g. androidx.appcompat.R) at run time, and the AAR
# ships only R.txt: write <package>.R with the symbols of its R.txt and the ids of the link above.
for d in "$out"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ ! -e "$gen/${pkg//.//}/R.java" ] || continue   # aapt2 wrote that one already
  mkdir -p "$gen/${pkg//.//}" && cat "$d/R.txt" >> "$flat/$pkg.txt"
done
for t in "$flat"/*.txt; do
  pkg=$(basename "$t" .txt)
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); type[k] = $1; val[k] = v; next }
    { k = $2 " " $3 }
    (k in val) && !(k in seen) { seen[k] = 1; body[$2] = body[$2] "    public static final " type[k] " " $3 " = " val[k] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (c in body) printf "  public static final class %s {\n%s  }\n", c, body[c]
      print "}"
    }' "$out/R.txt" "$t" > "$gen/${pkg//.//}/R.java"
done
