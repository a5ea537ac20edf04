#!/usr/bin/env python3
"""Android steps Maven lacks: unpack the AARs onto the class paths, merge their manifests into the
app's, link all resources with Debian's aapt into R classes and a resource apk, write Robolectric's config."""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

T = sys.argv[1] if len(sys.argv) > 1 else 'target'
AAPT_OUT = os.path.join(T, 'generated-sources', 'aapt')
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
APP_ID = 'com.orange.payroll_vivowb'
# Old support-library AARs (for the pattern lock) whose resources clash with androidx's: their R
# classes come from androidx's same-named resources.
NO_RES = (os.sep + os.path.join('com', 'android', 'support') + os.sep, os.sep + os.path.join('android', 'arch') + os.sep)


def read_list(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(T, 'aars', name)
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        patch_res(os.path.join(dest, 'res'))
    jars = [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if not entry.endswith('/') and not entry.startswith('META-INF/'):
                        z.extract(entry, classes_dir)
    return name, dest, aar


def patch_res(res):
    """aapt 1 rejects a few constructs newer AARs use."""
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            def fix_styleable(m):
                seen = set()

                def one(a):
                    tag = a.group(0)
                    name = re.search(r'name="([^"]+)"', tag).group(1)
                    if name.startswith('android:'):
                        tag = re.sub(r'\s+format="[^"]*"', '', tag)
                    if name in seen:
                        return ''
                    seen.add(name)
                    return tag
                return re.sub(r'<attr\b[^>]*?/>', one, m.group(0))
            new = re.sub(r'<declare-styleable.*?</declare-styleable>', fix_styleable, new, flags=re.S)
        else:
            defined = set(re.findall(r'@\+id/([\w.]+)', new))
            used_first = [i for i in re.findall(r'"@id/([\w.]+)"', new)]
            for ident in set(used_first):
                first_use = new.find('"@id/%s"' % ident)
                first_def = new.find('"@+id/%s"' % ident)
                if ident in defined and first_def > first_use >= 0:
                    new = new.replace('"@id/%s"' % ident, '"@+id/%s"' % ident, 1)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def resource_names(res):
    """(type, name) of every simple value and file resource in a res folder."""
    names = set()
    for path in glob.glob(os.path.join(res, '*', '*')):
        kind = os.path.basename(os.path.dirname(path)).split('-')[0]
        if kind != 'values':
            names.add((kind, os.path.basename(path).split('.')[0]))
            continue
        for el in ET.parse(path).getroot():
            if 'name' in el.attrib:
                names.add((el.attrib.get('type', el.tag), el.attrib['name']))
    return names


def missing_support_res(support_res, res_dirs, out):
    """The support library's simple resources that androidx lacks, so its R resolves them all."""
    have = set().union(*(resource_names(r) for r in res_dirs))
    values = []
    for path in glob.glob(os.path.join(support_res, '*', '*')):
        folder = os.path.basename(os.path.dirname(path))
        kind = folder.split('-')[0]
        if kind == 'values' and folder == 'values':
            for el in ET.parse(path).getroot():
                key = (el.attrib.get('type', el.tag), el.attrib.get('name'))
                if el.tag in ('bool', 'color', 'string', 'dimen', 'integer') and key not in have:
                    values.append(ET.tostring(el, encoding='unicode').strip())
        elif kind == 'drawable' and (kind, os.path.basename(path).split('.')[0]) not in have:
            os.makedirs(os.path.join(out, folder), exist_ok=True)
            shutil.copy(path, os.path.join(out, folder))
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'support.xml'), 'w', encoding='utf-8') as f:
        f.write('<resources>\n%s\n</resources>\n' % '\n'.join(values))


def manifest_package(dest):
    m = os.path.join(dest, 'AndroidManifest.xml')
    if not os.path.exists(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
    return found.group(1) if found else None


def merge_manifests(app_manifest, aar_dirs, out):
    text = open(app_manifest, encoding='utf-8').read()
    perms, children = [], []
    for dest in aar_dirs:
        m = os.path.join(dest, 'AndroidManifest.xml')
        if not os.path.exists(m):
            continue
        lib = open(m, encoding='utf-8').read().replace('${applicationId}', APP_ID)
        lib = re.sub(r'<!--.*?-->', '', lib, flags=re.S)
        lib = re.sub(r'\s+tools:[\w]+="[^"]*"', '', lib)
        for p in re.findall(r'<uses-permission\b[^>]*?/>', lib, flags=re.S):
            name = re.search(r'android:name="([^"]+)"', p).group(1)
            if name not in text and name not in ''.join(perms):
                perms.append(p)
        app = re.search(r'<application\b[^>]*?(/>|>(.*?)</application>)', lib, flags=re.S)
        if app and app.group(2):
            for block in re.finditer(r'<(activity|service|receiver|provider|meta-data)\b(?:[^>]*?/>|.*?</\1>)', app.group(2), flags=re.S):
                children.append(block.group(0))
    merged_children, seen = [], {}
    for block in children:
        name = re.search(r'android:name="([^"]+)"', block).group(1)
        tag = block.split()[0]
        if name in text:
            continue
        key = (tag, name)
        if key in seen and tag == '<service':
            # meta-data of the same service (Firebase's ComponentDiscoveryService) are merged
            extra = re.findall(r'<meta-data\b[^>]*?/>', block, flags=re.S)
            prev = merged_children[seen[key]]
            merged_children[seen[key]] = prev.replace('</service>', '\n'.join(extra) + '</service>')
            continue
        if key in seen:
            continue
        seen[key] = len(merged_children)
        merged_children.append(block)
    ns = ' xmlns:tools="http://schemas.android.com/tools"'
    text = re.sub(r'\s+tools:[\w]+="[^"]*"', '', text).replace(ns, '')
    text = re.sub(r'(<manifest\b[^>]*>)', lambda m: m.group(1) + '\n' + '\n'.join(perms), text, count=1, flags=re.S)
    text = text.replace('</application>', '\n'.join(merged_children) + '\n</application>')
    open(out, 'w', encoding='utf-8').write(text)


# The pattern lock's classes are pointed at androidx, as Gradle's jetifier does: on the support
# library's AppCompatActivity its screens get androidx's same-named decor layout and fail on a
# ContentFrameLayout cast in setContentView.
JETIFY = {b'android/support/v4/view/accessibility/': b'androidx/core/view/accessibility/',
          b'android/support/v4/view/animation/': b'androidx/interpolator/view/animation/',
          b'android/support/v4/view/': b'androidx/core/view/',
          b'android/support/v4/widget/ExploreByTouchHelper': b'androidx/customview/widget/ExploreByTouchHelper',
          b'android/support/v7/app/AppCompatActivity': b'androidx/appcompat/app/AppCompatActivity'}


def jetify(path):
    """Rewrites the JETIFY names in a class file's constant pool (its UTF-8 entries)."""
    data = open(path, 'rb').read()
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], 'big')
    k = 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + n]
            for old, new in JETIFY.items():
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                k += 1
        k += 1
    out += data[i:]
    open(path, 'wb').write(bytes(out))


def main():
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = [unpack(a, classes) for a in read_list('aars-main.txt')]
    for c in glob.glob(os.path.join(classes, 'me', 'zhanghai', 'android', 'patternlock', '*.class')):
        jetify(c)
    for a in read_list('aars-test.txt'):
        unpack(a, test_classes)
    merged = os.path.join(T, 'AndroidManifest.xml')
    merge_manifests('src/main/AndroidManifest.xml', [d for _, d, _ in main_aars], merged)
    res_dirs, packages = ['src/main/res'], []
    for name, dest, aar in main_aars:
        pkg = manifest_package(dest)
        if pkg and pkg != APP_ID and pkg not in packages:
            packages.append(pkg)
        if os.path.isdir(os.path.join(dest, 'res')) and not any(n in aar for n in NO_RES):
            res_dirs.append(os.path.join(dest, 'res'))
    support = os.path.join(T, 'support-res')
    shutil.rmtree(support, ignore_errors=True)
    for name, dest, aar in main_aars:
        if name.startswith('appcompat-v7-'):
            missing_support_res(os.path.join(dest, 'res'), res_dirs, support)
            res_dirs.append(support)
    shutil.rmtree(AAPT_OUT, ignore_errors=True)
    os.makedirs(AAPT_OUT)
    apk = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--no-crunch',
           '-M', merged, '-I', '/usr/share/android-framework-res/framework-res.apk']
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['--extra-packages', ':'.join(packages), '-J', AAPT_OUT, '-F', apk]
    if subprocess.call(cmd) != 0:
        sys.exit('aapt failed')
    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (os.path.abspath(merged), os.path.abspath(apk), APP_ID))
    with open(os.path.join(T, 'cp.txt'), 'w') as f:
        f.write(os.pathsep.join([os.path.abspath(classes)] + read_list('jars-main.txt')))


main()
