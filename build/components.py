# Prints a manifest line for each compiled (listed) activity, service and receiver.
import re, sys, glob, os
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
files = []
for l in [g for p in (sys.argv[1:] or ['*.txt']) for g in glob.glob(root + '/build/lists/' + p)]:
    files += [x.strip() for x in open(l) if x.strip().startswith(('src/main/java', 'stubs/'))]
info = {}  # fully qualified name -> (simple superclass name, abstract, stub); same simple names may differ in package
simple = {}
for f in sorted(set(files)):
    p = os.path.join(root, f)
    if not os.path.exists(p): continue
    t = open(p, encoding='utf-8', errors='replace').read()
    pkg = re.search(r'^package ([\w.]+)', t, re.M)
    pkg = pkg.group(1) if pkg else ''
    for m in re.finditer(r'^(?:public |internal |open |final )*(abstract )?(?:public |open )*class (\w+)(?:<[^>{]*>)?\s*(?:extends ([\w.]+)|:\s*([\w.]+))', t, re.M):
        abstract = bool(m.group(1)) or 'abstract class' in t[m.start():m.end()]
        sup = (m.group(3) or m.group(4)).split('.')[-1]
        info[pkg + '.' + m.group(2)] = (sup, abstract, f.startswith('stubs/'))
        simple.setdefault(m.group(2), pkg + '.' + m.group(2))
bases = {'activity': {'Activity', 'AppCompatActivity', 'FragmentActivity', 'ComponentActivity'},
         'service': {'Service', 'IntentService', 'JobService', 'JobIntentService'},
         'receiver': {'BroadcastReceiver'}}
def kind(fq, seen=()):
    if fq in seen or fq not in info: return None
    sup = info[fq][0]
    for k, b in bases.items():
        if sup in b: return k
    return kind(simple.get(sup), seen + (fq,))
out = {}
for fq, (sup, abstract, stub) in sorted(info.items()):
    k = kind(fq)
    if k and not abstract and not stub:
        out.setdefault(k, []).append(fq)
for k in ('activity', 'service', 'receiver'):
    for fq in out.get(k, []):
        print('        <%s android:name="%s" android:exported="false" />' % (k, fq))
