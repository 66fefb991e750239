// Stand-in for the app's backend: loads seed.json through the server's REST API with the master key.
// Objects are created in file order; a string "@key" anywhere stands for the objectId of the object
// created earlier under that key. Run by start.sh when the database holds no forms.
const fs = require('fs');
const zlib = require('zlib');
const path = require('path');

const BASE = process.env.SERVER_URL || 'http://127.0.0.1:1337/api/v1';
const HEADERS = {
  'X-Parse-Application-Id': 'collect-app',
  'X-Parse-Master-Key': process.env.PARSE_MASTER_KEY || 'collect-master-local',
  'Content-Type': 'application/json',
};
const ids = {};
const resolve = (v) => {
  if (typeof v === 'string' && v.startsWith('@') && ids[v.slice(1)]) return ids[v.slice(1)];
  if (Array.isArray(v)) return v.map(resolve);
  if (v && typeof v === 'object') return Object.fromEntries(Object.entries(v).map(([k, x]) => [k, resolve(x)]));
  return v;
};

async function call(method, route, body) {
  const res = await fetch(`${BASE}/${route}`, { method, headers: HEADERS, body: JSON.stringify(body) });
  const out = await res.json();
  if (!res.ok) throw new Error(`${method} ${route}: ${res.status} ${JSON.stringify(out)}`);
  return out;
}

// A plain one-colour PNG placeholder (choice option pictures), made here rather than fetched.
function png(hex, size = 96) {
  const chunk = (type, data) => {
    const body = Buffer.concat([Buffer.from(type), data]);
    const out = Buffer.alloc(12 + data.length);
    out.writeUInt32BE(data.length, 0);
    body.copy(out, 4);
    out.writeUInt32BE(zlib.crc32(body), 8 + data.length);
    return out;
  };
  const header = Buffer.alloc(13);
  header.writeUInt32BE(size, 0);
  header.writeUInt32BE(size, 4);
  header.set([8, 2, 0, 0, 0], 8);
  const row = Buffer.concat([Buffer.from([0]), Buffer.from(hex.slice(1).repeat(size), 'hex')]);
  return Buffer.concat([Buffer.from('89504e470d0a1a0a', 'hex'), chunk('IHDR', header),
    chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(size).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
}

async function main() {
  const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'seed.json'), 'utf8'));
  await call('PUT', 'config', { params: seed.config });
  for (const img of seed.images || []) {
    const res = await fetch(`${BASE}/files/${img.name}`, { method: 'POST', headers: { ...HEADERS, 'Content-Type': 'image/png' }, body: png(img.color) });
    const out = await res.json();
    if (!res.ok) throw new Error(`upload ${img.name}: ${JSON.stringify(out)}`);
    ids[img.key] = out.url;
  }
  for (const [cls, route] of [['organizations', 'classes/Organization'], ['users', 'users'], ['featureMaps', 'classes/FeatureMap'],
    ['updates', 'classes/Update'], ['help', 'classes/Help'], ['forms', 'classes/Form'], ['teams', 'classes/Team'],
    ['queries', 'classes/Query'], ['invitations', 'classes/Invitation'], ['responses', 'classes/Response'],
    ['filterEntities', 'classes/FilterEntity']]) {
    for (const item of seed[cls] || []) {
      const { key, ...fields } = item;
      const out = await call('POST', route, resolve(fields));
      if (key) ids[key] = out.objectId;
    }
    console.log(`seeded ${(seed[cls] || []).length} ${cls}`);
  }
}

main().catch((e) => {
  console.error(e.message);
  process.exit(1);
});
