#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar-files (their classes into target/classes, their res into
# target/aars/NAME), then runs aapt over the app's and the AARs' resources: it writes the R classes of the app,
# of every AAR package and of the com.tuya / com.syteno packages into target/generated-sources/r, and the
# resource table that Robolectric reads into target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/generated-sources/r
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aars/$n
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA'; fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA'; fi; done
    # aapt v1 does not know the <id name="x"/> tag of newer AARs.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    fi
    touch "$d/.done"
  fi
done
# R packages that the sources use besides the app's own (src/main/java/com/tuya and com/syteno).
PKGS="com.syteno.stencil:com.tuya.smart.bleota:com.tuya.smart.home.service:com.tuya.smart.login:com.tuya.smart.map.geofence"
PKGS="$PKGS:com.tuya.smart.personal:com.tuya.smart.scene.biz.api:com.tuya.smart.scene.biz.ui:com.tuya.smart.scene.business"
PKGS="$PKGS:com.tuya.smart.uicommoncomponents"
RES=(-S "${APP_RES:-src/main/res}")
for d in $T/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then PKGS="$PKGS:$p"; fi
done
ASSETS=()
if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$PKGS" -F $T/resources.ap_
