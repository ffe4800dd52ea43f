#!/usr/bin/env bash
# Takes the AARs in $1/aar apart: their classes into $1/aar-classes.jar, their resources into
# $1/res/<aar>/, their R packages into $1/packages.txt.
set -euo pipefail
out=$1
rm -rf "$out/x" "$out/res" "$out/merged"
mkdir -p "$out/x" "$out/res" "$out/merged"
: > "$out/packages.txt"
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/x/$name"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] || continue
        case "$name" in
            arouter-api-*)
                # Jetifier's work: ARouter 1.5.2 names the support library, the app uses AndroidX.
                java -cp "$(ls "$out"/jarjar/*.jar | tr '\n' ':')" org.pantsbuild.jarjar.Main process \
                    "$PWD/jetifier-rules.txt" "$j" "$j.jetified"
                j="$j.jetified" ;;
        esac
        (cd "$out/merged" && jar xf "$j")
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        cp -r "$dir/res" "$out/res/$name"
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$out/packages.txt"
    fi
done
# signatures and manifests go; META-INF/*.kotlin_module stay (Kotlin finds top-level members by them)
rm -f "$out"/merged/META-INF/*.SF "$out"/merged/META-INF/*.RSA "$out"/merged/META-INF/*.DSA "$out"/merged/META-INF/MANIFEST.MF
(cd "$out/merged" && jar cf "$out/aar-classes.jar" .)
python3 "$PWD/fixres.py" "$out/res"
