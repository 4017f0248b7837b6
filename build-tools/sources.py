#!/usr/bin/env python3
"""Keeps the lists of source files in pom.xml: the Kotlin compiler's sourceDirs and javac's includes.

The build compiles only listed files (a folder stands for every file below it), so files come into
the build as they compile.
  python3 build-tools/sources.py list            files of src/main/java in the build
  python3 build-tools/sources.py add PATH...      add files or folders (relative to src/main/java)
  python3 build-tools/sources.py remove PATH...   take them out
  python3 build-tools/sources.py grow [PATH...]   add the given files (default: every file not yet in),
                                                  compile, drop the files with errors, repeat until it builds
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
POM = os.path.join(ROOT, 'pom.xml')
KT = ('<!-- kotlin-sources:begin -->', '<!-- kotlin-sources:end -->')
JV = ('<!-- java-includes:begin -->', '<!-- java-includes:end -->')


def all_files():
    out = []
    for dp, _, fn in os.walk(SRC):
        out += [os.path.relpath(os.path.join(dp, f), SRC) for f in fn if f.endswith(('.kt', '.java'))]
    return sorted(out)


def expand(entry):
    path = os.path.join(SRC, entry)
    if os.path.isdir(path):
        return [f for f in all_files() if f.startswith(entry.rstrip('/') + '/')]
    return [entry] if os.path.isfile(path) else []


def read():
    pom = open(POM).read()
    section = pom[pom.index(KT[0]):pom.index(KT[1])]
    entries = re.findall(r'src/main/java/([^<]+)</sourceDir>', section)
    return set(f for e in entries for f in expand(e))


def write(files):
    files = set(files)
    below = {}
    for f in all_files():
        parts = f.split('/')[:-1]
        for i in range(1, len(parts) + 1):
            below.setdefault('/'.join(parts[:i]), []).append(f)
    dirs = []
    for d in sorted(below, key=lambda d: (d.count('/'), d)):
        if not any(d.startswith(c + '/') for c in dirs) and all(f in files for f in below[d]):
            dirs.append(d)
    singles = [f for f in sorted(files) if not any(f.startswith(d + '/') for d in dirs)]
    ind = '          '
    kt = [f'{ind}<sourceDir>${{project.basedir}}/src/main/java/{e}</sourceDir>' for e in dirs + singles]
    jv = [f'{ind}<include>{d}/**/*.java</include>' for d in dirs if any(f.endswith('.java') for f in below[d])]
    jv += [f'{ind}<include>{f}</include>' for f in singles if f.endswith('.java')]
    pom = open(POM).read()
    for (b, e), lines in ((KT, kt), (JV, jv or [f'{ind}<include>none</include>'])):
        pom = pom[:pom.index(b) + len(b)] + '\n' + '\n'.join(lines) + '\n' + ind + pom[pom.index(e):]
    open(POM, 'w').write(pom)


def grow(candidates):
    files = read() | set(candidates)
    while True:
        write(files)
        for stale in ('target/classes', 'target/maven-status'):  # no stale classes
            shutil.rmtree(os.path.join(ROOT, stale), ignore_errors=True)
        log = subprocess.run(['mvn', '-B', '-q', 'compile'], cwd=ROOT, capture_output=True, text=True).stdout
        bad = set(re.findall(r'^\[ERROR\] (?:file://)?' + re.escape(SRC) + r'/(\S+?\.(?:kt|java))', log, re.M))
        if 'ERROR' not in log:
            print(len(files), 'files in the build'); return
        if not bad & files:
            print(log[-3000:]); sys.exit('the build fails outside the listed files')
        print(len(bad & files), 'files with errors dropped')
        files -= bad


if __name__ == '__main__':
    cmd, args = sys.argv[1], [a.rstrip('/') for a in sys.argv[2:]]
    if cmd == 'list':
        print('\n'.join(sorted(read())))
    elif cmd == 'add':
        write(read() | set(f for a in args for f in expand(a)))
    elif cmd == 'remove':
        write(read() - set(f for a in args for f in expand(a)))
    elif cmd == 'grow':
        grow([f for a in args for f in expand(a)] if args else all_files())
