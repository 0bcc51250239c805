#!/usr/bin/env python3
"""Build step between Maven's dependency copy and the compilers.

Unpacks each AAR that Maven copied to <build>/aars (classes.jar and libs/*.jar into the class
output, test-only AARs into the test class output, res/ into <build>/aar-res), rewrites the few
resource forms that Debian's aapt v1 rejects, links src/main/res with all AAR resources into R
classes and a resource APK, and writes Robolectric's test_config.properties.
Usage: resources.py <project dir> <build dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dalberex.ssds.p"
# packages the app's own code imports R from
APP_R_PACKAGES = [
    "com.dalberex.ssds.common", "com.dalberex.ssds.skeleton", "com.dalberex.ssds.ui.ds",
    "com.dalberex.ssds.ui.great", "com.dalberex.ssds.ui.user", "com.tencent.qcloud.xiaozhibo",
    "com.tencent.qcloud.tim.uikit", "com.aliyun.vodplayer", "com.stripe.android",
    "com.bc.yuanquan.ext.wxpay", "com.dalberex.ssds.ext.jpush", "com.dalberex.ssds.ext.umeng",
    "com.bigkoo.pickerview",
]


def unpack(aar, classes_dir, res_root):
    name = os.path.splitext(os.path.basename(aar))[0]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
            tmp = os.path.join(res_root, name + "-" + os.path.basename(jar))
            with open(tmp, "wb") as f:
                f.write(z.read(jar))
            with zipfile.ZipFile(tmp) as j:
                for entry in j.namelist():
                    if not entry.endswith("/") and not entry.startswith("META-INF/"):
                        j.extract(entry, classes_dir)
            os.remove(tmp)
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        if not res:
            return package, None, rtxt
        out = os.path.join(res_root, name)
        for n in res:
            z.extract(n, out)
    fix_resources(os.path.join(out, "res"))
    return package, os.path.join(out, "res"), rtxt


def fix_resources(res):
    macros = {}
    paths = glob.glob(os.path.join(res, "*", "*.xml"))
    for path in paths:
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
                macros[name] = value.strip()
    for path in paths:
        text = open(path, encoding="utf-8").read()
        orig = text
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
            text = text.replace('name="android:lStar"', 'name="android_lStar"').replace('android:lStar', 'android_lStar')
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
            text = text.replace('android:lStar', 'android_lStar')
        if macros:
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        if text != orig:
            open(path, "w", encoding="utf-8").write(text)


def strip_r(r_java, package, rtxt):
    """R.java of one AAR package: only the names that the AAR's R.txt declares."""
    wanted = {}
    for line in rtxt.splitlines():
        parts = line.split()
        if len(parts) >= 3:
            wanted.setdefault(parts[1], set()).add(parts[2])
    src = re.sub(r"/\*.*?\*/", "", r_java, flags=re.S)
    out = ["package %s;\n\npublic final class R {\n" % package]
    for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", src, flags=re.S):
        keep = [s.strip() for s in body.split(";")
                if s.strip() and re.search(r"\b(\w+)\s*=", s) and re.search(r"\b(\w+)\s*=", s).group(1) in wanted.get(cls, ())]
        if keep:
            out.append("    public static final class %s {\n" % cls)
            out.extend("        %s;\n" % s for s in keep)
            out.append("    }\n")
    out.append("}\n")
    return "".join(out)


def main():
    project, build = sys.argv[1], sys.argv[2]
    classes, test_classes = os.path.join(build, "classes"), os.path.join(build, "test-classes")
    res_root = os.path.join(build, "aar-res")
    rdir = os.path.join(build, "generated-sources", "r")
    stamp = os.path.join(res_root, "unpacked.txt")
    aars = sorted(glob.glob(os.path.join(build, "aars", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in aars}
    test_aars = sorted(a for a in glob.glob(os.path.join(build, "aars", "test", "*.aar"))
                       if os.path.basename(a) not in main_names)
    key = "\n".join(os.path.basename(a) for a in aars + test_aars)
    libs = []
    if not (os.path.exists(stamp) and open(stamp).read().split("\n--\n")[0] == key):
        shutil.rmtree(res_root, ignore_errors=True)
        os.makedirs(res_root)
        for aar in aars:
            libs.append(unpack(aar, classes, res_root))
        for aar in test_aars:
            unpack(aar, test_classes, res_root)
        with open(stamp, "w") as f:
            f.write(key + "\n--\n" + repr([(p, r, t) for p, r, t in libs]))
    else:
        libs = eval(open(stamp).read().split("\n--\n", 1)[1])

    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    apk = os.path.join(build, "resources.ap_")
    lib_packages = [p for p, _, _ in libs if p not in APP_R_PACKAGES and p != APP_PACKAGE]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(project, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(project, "src/main/res")]
    for _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    # the local attr that replaces android:lStar (API 31) in the AARs' resources
    extra = os.path.join(build, "generated-res")
    os.makedirs(os.path.join(extra, "values"), exist_ok=True)
    with open(os.path.join(extra, "values", "lstar.xml"), "w") as f:
        f.write('<resources><attr name="android_lStar" format="float"/></resources>\n')
    cmd += ["-S", extra]
    assets = os.path.join(project, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", rdir, "-F", apk, "--max-res-version", "29",
            "--extra-packages", ":".join(APP_R_PACKAGES + lib_packages)]
    subprocess.run(cmd, check=True)
    main_r = open(os.path.join(rdir, *APP_PACKAGE.split("."), "R.java"), encoding="utf-8").read()
    for package, _, rtxt in libs:
        if package in lib_packages:
            path = os.path.join(rdir, *package.split("."), "R.java")
            open(path, "w", encoding="utf-8").write(strip_r(main_r, package, rtxt))

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % os.path.join(project, "src/main/AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
