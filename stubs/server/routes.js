// Stand-in for the app's backend: the routes that are not Parse routes (gaps/server-api.md §3):
// functions/resurvey/{fetchDiff,count,submitResponse} and file/upload. Their replies are not wrapped
// in "result". They use the caller's Parse session token like the Parse routes do.
const express = require('express');
const multer = require('multer');
const L = require('./cloud/lib');
const { M, iso, parseTs } = L;

const router = express.Router();
const json = express.json({ limit: '50mb' });
const upload = multer({ storage: multer.memoryStorage(), limits: { fileSize: 200 * 1024 * 1024 } });

const route = (fn) => async (req, res) => {
  try {
    const user = await L.userFromToken(req.get('X-Parse-Session-Token'));
    if (!user) return res.status(400).json({ code: Parse.Error.INVALID_SESSION_TOKEN, error: 'Invalid session token' });
    res.status(200).json(await fn(req.body || {}, user, req));
  } catch (e) {
    console.error(req.path, e);
    res.status(400).json({ code: e.code || Parse.Error.SCRIPT_FAILED, error: e.message || String(e) });
  }
};

// Responses flagged for a re-survey: held for this user, not yet answered again.
const flagged = (user, formId) => L.responseQuery().equalTo('isFlagged', true).equalTo('accessBy', user.id).equalTo('formId', formId);

router.post('/functions/resurvey/count', json, route(async (body, user) => ({
  response: await Promise.all((body.formData || []).map(async (f) => {
    const total = await flagged(user, f.formId).count(M);
    const newer = await flagged(user, f.formId).greaterThan('updatedAt', parseTs(f.maximumUpdatedAt)).count(M);
    return { objectId: f.objectId, isFlaggedAvailable: newer > 0 || total !== (f.maximumUpdatedAtCount || 0), totalFlaggedCount: total };
  })),
})));

// Responses already handed out in one download run (its sessionId), so that paging always ends.
const runs = new Map();
router.post('/functions/resurvey/fetchDiff', json, route(async (body, user) => {
  const runKey = `${user.id}:${body.sessionId}`;
  if (!runs.has(runKey)) {
    if (runs.size > 1000) runs.clear();
    runs.set(runKey, new Set());
  }
  const sent = runs.get(runKey);
  const held = new Map((body.existingReResponses || []).map((r) => [r.responseId, parseTs(r.updatedAt).getTime()]));
  const rs = await flagged(user, body.formId).ascending('updatedAt').limit(10000).find(M);
  const form = await new Parse.Query('Form').equalTo('formId', body.formId).descending('updatedAt').first(M);
  const limit = body.sizeLimit || 50000;
  const responses = [];
  let size = 0;
  for (const r of rs) {
    if (held.get(r.id) === r.updatedAt.getTime() || sent.has(r.id)) continue;
    const out = L.responseOut(r, form, { responseId: r.id, state: 'RESURVEY', isFlagged: true, isActive: true, accessBy: user.id });
    // The flag's display values are the answers the app's flagged list shows as the response's identifiers.
    const shown = (r.get('resurveyMeta') || []).flatMap((m) => (m.displayValues || []).map((d) => d.questionId));
    for (const a of out.answers) if (shown.includes(a.questionId)) a.isIdentifier = true;
    size += JSON.stringify(out).length;
    if (responses.length && size > limit) break;
    responses.push(out);
    sent.add(r.id);
  }
  return { responses };
}));

router.post('/functions/resurvey/submitResponse', json, route(async (body, user) => {
  const data = { ...(body.response || {}) };
  for (const k of ['objectId', 'createdAt', 'updatedAt', 'state', 'accessBy', 'teams', 'isFlagged']) delete data[k];
  const r = new Parse.Object('Response', data);
  await L.prepareResponse(r, user);
  await r.save(null, M);
  const parent = data.responseParentId && (await new Parse.Query('Response').get(data.responseParentId, M).catch(() => null));
  if (parent && parent.get('accessBy') === user.id) {
    parent.set({ isFlagged: false, state: 'RESURVEYED' });
    await parent.save(null, M);
  }
  return { objectId: r.id, responseId: r.get('responseId'), createdAt: iso(r.createdAt), updatedAt: iso(r.updatedAt) };
}));

router.post('/file/upload', upload.single('media'), route(async (body, user, req) => {
  if (!req.file) throw new Parse.Error(Parse.Error.FILE_SAVE_ERROR, 'No media part');
  let meta = {};
  try { meta = JSON.parse(body.metaData || '{}'); } catch (e) { /* a file without metadata is still kept */ }
  const original = req.file.originalname.split('/').pop();
  const name = original.replace(/[^A-Za-z0-9._-]/g, '_').replace(/^[^A-Za-z0-9_]+/, '') || 'file';
  const file = new Parse.File(name, { base64: req.file.buffer.toString('base64') }, req.file.mimetype || meta.contentType);
  await file.save(M);
  const row = new Parse.Object('FileMetaData', {
    ...meta, filename: meta.filename || original, size: meta.size || req.file.size, url: file.url(), name: file.name(),
    uploadedBy: user.id,
  });
  await row.save(null, M);
  return { url: file.url(), name: file.name(), objectId: row.id };
}));

module.exports = router;
