# Moves the .wip files that now compile into their .txt lists: compiles *.txt plus every .wip file,
# drops the files with errors, and repeats until the set compiles (slow: a build per round).
import subprocess, re, glob, os, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
txt = set()
for f in glob.glob('build/lists/*.txt'):
    txt |= {l.strip() for l in open(f) if l.strip()}
wip = {}
for f in glob.glob('build/lists/*.wip'):
    for l in open(f):
        l = l.strip()
        if l and l not in txt and os.path.exists(l) and not l.startswith('src/test/'):
            wip.setdefault(l, f)
cand = set(wip)
for it in range(12):
    open('build/lists/zz-closure.wip', 'w').write('\n'.join(sorted(cand)) + '\n')
    r = subprocess.run(['mvn', '-q', '-B', '-o', 'compile', '-DbuildDir=/tmp/b-closure',
                        "-Dlists=*.txt,zz-closure.wip"], capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        break
    bad = set()
    for m in re.finditer(r'staged-src/([^\s:\[]+\.(?:java|kt))', out):
        rel = m.group(1)
        for c in cand:
            if c.endswith('/' + rel):
                bad.add(c)
    # kotlin errors print source paths too
    for m in re.finditer(r'(?:e: )?file:///?[^\s]*staged-src/([^\s:]+\.kt)', out):
        rel = m.group(1)
        for c in cand:
            if c.endswith('/' + rel):
                bad.add(c)
    print('iteration', it, 'candidates', len(cand), 'bad', len(bad), flush=True)
    if not bad:
        print(out[-3000:]); sys.exit(1)
    cand -= bad
else:
    sys.exit(1)
print('compiling set:', len(cand))
by = {}
for c in cand:
    by.setdefault(wip[c], []).append(c)
for w, files in by.items():
    t = w[:-4] + '.txt'
    prev = open(t).read() if os.path.exists(t) else ''
    if prev and not prev.endswith('\n'):
        prev += '\n'
    open(t, 'w').write(prev + '\n'.join(sorted(files)) + '\n')
    print(t, len(files))
os.remove('build/lists/zz-closure.wip')
