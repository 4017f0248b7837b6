#!/usr/bin/env python3
"""Writes the open-source licences the app shows (Settings > Licenses) as the oss-licenses plugin does:
src/main/res/raw/third_party_licenses holds each library's licence (its name and address, from the library's POM
in the local Maven repository), third_party_license_metadata one line per library: "offset:length name".
The libraries are pom.xml's dependencies that the app is built with (not the test or provided ones).

Run from the project checkout:  python3 build-tools/licenses.py
"""
import os, re, xml.etree.ElementTree as ET

NS = {"m": "http://maven.apache.org/POM/4.0.0"}
REPO = os.path.expanduser("~/.m2/repository")


def text(node, path):
    found = node.find(path, NS)
    return found.text.strip() if found is not None and found.text else None


def resolve(value, properties):
    return re.sub(r"\$\{([^}]+)\}", lambda m: properties.get(m.group(1), m.group(0)), value or "")


def pom(group, artifact, version):
    path = os.path.join(REPO, *group.split("."), artifact, version, f"{artifact}-{version}.pom")
    return ET.parse(path).getroot() if os.path.exists(path) else None


def describe(group, artifact, version):
    """The library's name and its licences, read from its POM (or, without any, from its parents')."""
    name, root = None, pom(group, artifact, version)
    while root is not None:
        name = name or text(root, "m:name")
        licenses = [(text(l, "m:name"), text(l, "m:url")) for l in root.findall("m:licenses/m:license", NS)]
        if licenses:
            return name, licenses
        parent = root.find("m:parent", NS)
        root = pom(text(parent, "m:groupId"), text(parent, "m:artifactId"), text(parent, "m:version")) if parent is not None else None
    return name, []


def main():
    project = ET.parse("pom.xml").getroot()
    properties = {p.tag.split("}")[1]: (p.text or "").strip() for p in project.find("m:properties", NS) or []}
    licenses, metadata, seen = b"", [], set()
    for dep in project.findall("m:dependencies/m:dependency", NS):
        group, artifact = text(dep, "m:groupId"), text(dep, "m:artifactId")
        if text(dep, "m:scope") in ("test", "provided") or (group, artifact) in seen:
            continue
        seen.add((group, artifact))
        name, found = describe(group, artifact, resolve(text(dep, "m:version"), properties))
        entry = "\n".join(f"{n or ''}\n{u or ''}".strip() for n, u in found) or "See the library's project page."
        data = entry.encode()
        metadata.append(f"{len(licenses)}:{len(data)} {name or artifact}")
        licenses += data + b"\n"
    os.makedirs("src/main/res/raw", exist_ok=True)
    with open("src/main/res/raw/third_party_licenses", "wb") as f:
        f.write(licenses)
    with open("src/main/res/raw/third_party_license_metadata", "w") as f:
        f.write("\n".join(metadata) + "\n")
    print(f"{len(metadata)} libraries")


if __name__ == "__main__":
    main()
