#!/usr/bin/env python3
"""Resource pipeline: Debian's aapt (v1) links the app's res/ with the res/ of each unpacked AAR.

Writes R.java for com.quanonix.games and each library package into target/generated-sources/r,
the resource table target/resources.ap_ (with the app's and the libraries' assets), and com/android/tools/test_config.properties (test class
path), through which Robolectric loads that table. Run by the build (pom.xml) after the AARs are
copied into target/aar/: it first puts the classes of each AAR where javac and the tests find them.
"""
import io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aar")
UNPACKED = os.path.join(TARGET, "aar-unpacked")
CLASSES = os.path.join(TARGET, "classes")
ASSETS = os.path.join(TARGET, "merged-assets")
APP_ASSETS = os.path.join(ROOT, "src", "main", "assets")
FIXED = os.path.join(TARGET, "aar-res")
GEN = os.path.join(TARGET, "generated-sources", "r")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
TABLE = os.path.join(TARGET, "resources.ap_")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'<attr\b([^>]*?)(/>|>.*?</attr>)', re.S)
ID_REF = re.compile(r'@id/([A-Za-z0-9_]+)')
NEW_ID = re.compile(r'@\+id/([A-Za-z0-9_]+)')
VALUE = re.compile(r'<(string-array|integer-array|string|color|style|dimen|integer|bool|array|item)\b([^>]*?)\bname="([^"]+)"([^>]*)>')
FIELD = re.compile(r'public static int (\w+) = (\d+);')
SRC = os.path.join(ROOT, "src", "main", "java")
# the tables of numeric ids that the code reads; each pinned resource keeps its table value
TABLES = ["app/callbacks/" + n + ".java" for n in ("ViewIds", "LayoutIds", "DrawableIds", "DrawableRes", "ColorIds",
          "StyleResIds", "AnimationIds", "CountryIds", "PolicyStringIds")] + [
          "app/country/DrawableIds.java", "app/layout/DrawableIds.java", "app/resources/DrawableIds.java",
          "app/parse/ColorResources.java", "app/debugger/DebuggerLayouts.java", "app/debugger/DebuggerMenus.java",
          "app/debugger/DebuggerStrings.java", "app/debugger/DebuggerViewIds.java"]
# 0x01 (anim) is left out: aapt v1 gives attr the first type id; AnimationIds reads R.anim instead
TYPES = {0x03: "array", 0x06: "color", 0x08: "drawable", 0x0a: "id", 0x0d: "layout", 0x0f: "menu",
         0x10: "mipmap", 0x12: "raw", 0x13: "string", 0x14: "style"}


def fix_styleable(match):
    seen = set()

    def attr(m):
        name = re.search(r'name="([^"]+)"', m.group(1)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            return '<attr name="%s"/>' % name
        return m.group(0)

    return match.group(1) + ATTR.sub(attr, match.group(2)) + match.group(3)


def fix_library(name, src, dst):
    """The three fixes aapt v1 needs in these libraries' values."""
    shutil.copytree(src, dst)
    refs = set()
    for folder, _, files in os.walk(dst):
        for f in files:
            path = os.path.join(folder, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            refs.update(ID_REF.findall(text))
            if os.path.basename(folder).startswith("values"):
                fixed = STYLEABLE.sub(fix_styleable, ID_TAG.sub(r'<item type="id" name="\1"/>', text))
                if fixed != text:
                    open(path, "w", encoding="utf-8").write(fixed)
    if refs:
        os.makedirs(os.path.join(dst, "values"), exist_ok=True)
        with open(os.path.join(dst, "values", "zz_referenced_ids.xml"), "w", encoding="utf-8") as out:
            out.write("<resources>\n")
            for ref in sorted(refs):
                out.write('    <item type="id" name="%s"/>\n' % ref)
            out.write("</resources>\n")


def defined(res_dirs):
    """(type, name) of every resource the given res folders define."""
    found = set()
    for res in res_dirs:
        for folder, _, files in os.walk(res):
            kind = os.path.basename(folder).split("-")[0]
            for f in files:
                path = os.path.join(folder, f)
                if kind == "values":
                    for tag, before, name, after in VALUE.findall(open(path, encoding="utf-8").read()):
                        if tag == "item":
                            t = re.search(r'type="([^"]+)"', before + after)
                            tag = t.group(1) if t else None
                        tag = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                        if tag:
                            found.add((tag, name.replace(".", "_")))
                    continue
                found.add((kind, f.split(".")[0]))
                if f.endswith(".xml"):
                    found.update(("id", i) for i in NEW_ID.findall(open(path, encoding="utf-8").read()))
    return found


def public_xml(res_dirs, out_dir):
    """Pins each table resource that the app defines, or that a library defines and the code reads."""
    app, libraries = defined([APP_RES]), defined(res_dirs)
    code = []
    for folder, _, files in os.walk(SRC):
        for f in files:
            path = os.path.join(folder, f)
            if os.path.relpath(path, SRC) not in TABLES:
                code.append(open(path, encoding="utf-8", errors="replace").read())
    code = "\n".join(code)
    pins = {}
    for table in TABLES:
        for name, value in FIELD.findall(open(os.path.join(SRC, table), encoding="utf-8").read()):
            value = int(value)
            kind = TYPES.get((value >> 16) & 0xff)
            key = (kind, name)
            if key in app or (key in libraries and re.search(r"\." + name + r"\b", code)):
                pins[key] = value
    os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
    with open(os.path.join(out_dir, "values", "public.xml"), "w", encoding="utf-8") as out:
        out.write("<resources>\n")
        for kind, name in sorted(pins):
            if kind == "id":
                out.write('    <item type="id" name="%s"/>\n' % name)
        for (kind, name), value in sorted(pins.items(), key=lambda p: p[1]):
            if kind == "style":
                name = real_style_name(name, res_dirs)
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
        out.write("</resources>\n")


def real_style_name(field, res_dirs):
    for res in [APP_RES] + res_dirs:
        for folder, _, files in os.walk(res):
            if os.path.basename(folder).startswith("values"):
                for f in files:
                    for name in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(folder, f), encoding="utf-8").read()):
                        if name.replace(".", "_") == field:
                            return name
    return field


def unpack(aar):
    """Classes (classes.jar, libs/*.jar) into target/classes; res/ and the manifest into UNPACKED/<name>."""
    name = os.path.basename(aar)[:-len(".aar")]
    dest = os.path.join(UNPACKED, name)
    with zipfile.ZipFile(aar) as archive:
        for entry in archive.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                zipfile.ZipFile(io.BytesIO(archive.read(entry))).extractall(CLASSES)
            elif entry.startswith("res/") or entry == "AndroidManifest.xml":
                archive.extract(entry, dest)
            elif entry.startswith("assets/") and not entry.endswith("/"):
                path = os.path.join(ASSETS, entry[len("assets/"):])
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as out:
                    out.write(archive.read(entry))
    return dest


def main():
    shutil.rmtree(UNPACKED, ignore_errors=True)
    shutil.rmtree(ASSETS, ignore_errors=True)
    os.makedirs(ASSETS)
    for aar in sorted(os.listdir(AARS)):
        if aar.endswith(".aar"):
            unpack(os.path.join(AARS, aar))
    shutil.rmtree(FIXED, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    res_dirs, packages = [], []
    for name in sorted(os.listdir(UNPACKED)):
        manifest = os.path.join(UNPACKED, name, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        packages.append(package)
        res = os.path.join(UNPACKED, name, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_library(name, res, os.path.join(FIXED, name))
            res_dirs.append(os.path.join(FIXED, name))
    public = os.path.join(TARGET, "public-res")
    public_xml(res_dirs, public)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", APP_RES, "-S", public]
    for res in res_dirs:
        command += ["-S", res]
    if os.path.isdir(APP_ASSETS):
        shutil.copytree(APP_ASSETS, ASSETS, dirs_exist_ok=True)
    command += ["-A", ASSETS, "-I", FRAMEWORK, "-J", GEN, "-F", TABLE]
    if packages:
        command += ["--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(command, check=True)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as out:
        out.write("android_resource_apk=%s\n" % TABLE)
        out.write("android_merged_manifest=%s\n" % MANIFEST)
        out.write("android_custom_package=com.quanonix.games\n")


if __name__ == "__main__":
    sys.exit(main())
