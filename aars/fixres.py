"""Rewrites AAR resources that aapt (v1) can't read into the older form it reads: the aapt2
shorthand <id name=".."/> becomes <item type="id" .../>, an attribute named twice in one
declare-styleable is kept once, a framework attribute loses the format that it may not redefine,
and each library declares its ids up front (aapt2 lets a layout name an id before it is made)."""
import pathlib, re, sys


def dedupe(match):
    seen = set()

    def keep(attr):
        name = re.search(r'name="([^"]*)"', attr.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return attr.group(0)

    return re.sub(r'<attr [^>]*/>|<attr [^>]*>.*?</attr>', keep, match.group(0), flags=re.S)


for lib in pathlib.Path(sys.argv[1]).iterdir():
    for path in lib.glob("values*/*.xml"):
        text = path.read_text(encoding="utf-8")
        new = re.sub(r"<id name=", '<item type="id" name=', text)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', new)
        new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, new, flags=re.S)
        if new != text:
            path.write_text(new, encoding="utf-8")
    ids = set()
    for path in lib.glob("*/*.xml"):
        ids.update(re.findall(r'"@\+?id/([A-Za-z0-9_]+)"', path.read_text(encoding="utf-8")))
    if ids:
        (lib / "values").mkdir(exist_ok=True)
        items = "".join(f'    <item type="id" name="{i}"/>\n' for i in sorted(ids))
        (lib / "values" / "fixres_ids.xml").write_text(f"<resources>\n{items}</resources>\n", encoding="utf-8")
