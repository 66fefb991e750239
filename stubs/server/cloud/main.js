// Stand-in for the app's backend: the cloud code, one function per RestApi call that is not a
// standard Parse route (gaps/server-api.md §2), plus the triggers that give uploaded responses and
// new users their server-side fields. Everything reads and writes the server's own data.
const crypto = require('crypto');
const L = require('./lib');
const { M, digits, fail, iso, parseTs, requireUser } = L;
const define = (name, fn) => Parse.Cloud.define(name, (req) => fn(req.params || {}, req));

// ---- users and OTP -------------------------------------------------------------------------
Parse.Cloud.beforeSave(Parse.User, (req) => {
  const u = req.object;
  // The app builds "device" (and the installation's time zone) as JSON text.
  if (typeof u.get('device') === 'string') {
    try { u.set('device', JSON.parse(u.get('device'))); } catch (e) { u.set('device', { text: u.get('device') }); }
  }
  const google = (u.get('authData') || {}).google;
  if (google && google.id) u.set('googleId', google.id);
  if (req.master) return;
  if (!req.original) {
    if (!u.get('phone') && /^\d+$/.test(u.get('username') || '')) u.set('phone', '+' + u.get('username'));
    u.set({ isPhoneVerified: false, managerCount: 0 });
  } else {
    for (const k of ['isPhoneVerified', 'managerCount']) if (u.dirty(k)) u.set(k, req.original.get(k));
  }
});

Parse.Cloud.afterSave(Parse.User, async (req) => {
  if (req.original || !req.object.get('phone')) return;
  const phone = digits(req.object.get('phone'));
  // Invitations to this phone turn into team places; a new phone gets its first code.
  const invitations = await new Parse.Query('Invitation').equalTo('phone', phone).equalTo('isActive', true).find(M);
  for (const inv of invitations) {
    const team = await new Parse.Query('Team').get(inv.get('teamId'), M).catch(() => null);
    if (team) {
      team.addUnique(inv.get('subType') === 'manager' ? 'managers' : 'members', req.object.id);
      await team.save(null, M);
    }
    inv.set('isActive', false);
    await inv.save(null, M);
  }
  if (!req.object.get('authData') && !req.master) await L.issueOtp(phone, 'verify');
});

Parse.Cloud.beforeSave(Parse.Installation, (req) => {
  const tz = req.object.get('deviceTimeZone');
  if (typeof tz === 'string') {
    try { req.object.set('deviceTimeZone', JSON.parse(tz)); } catch (e) { req.object.unset('deviceTimeZone'); }
  }
});

define('validatePhoneAndUser', async (p, req) => {
  const username = digits(p.username);
  const key = String(req.headers['x-parse-client-id'] || '');
  const secret = process.env.COLLECT_CLIENT_SECRET;
  const expected = secret && crypto.createHash('md5').update(username + ':' + secret).digest('hex');
  if (!username || !/^[0-9a-fA-F]{32}$/.test(key) || (expected && key !== expected)) throw fail('Please check the request');
  const user = await L.userByPhone(username);
  return { isActive: !!user, username, country: p.country };
});

define('resendOTP', async (p, req) => {
  const phone = digits(p.phone) || (req.user && req.user.get('username'));
  if (!phone || !(await L.userByPhone(phone))) throw fail('No User found');
  await L.issueOtp(phone, 'verify', p.channel);
  return 'OTP sent';
});

define('verifyDeviceOTP', async (p, req) => {
  const phone = digits(p.phone);
  const user = await L.userByPhone(phone);
  if (!user) throw fail('No User found');
  const row = await L.checkOtp(phone, 'verify', p.otp);
  await row.save(null, M);
  user.set('isPhoneVerified', true);
  await user.save(null, M);
  return L.userOut(user, await L.sessionFor(user, req.user));
});

define('resetPasswordOTP', async (p) => {
  const phone = digits(p.phone);
  if (!phone || !(await L.userByPhone(phone))) throw fail('No User found');
  await L.issueOtp(phone, 'reset', p.channel);
  return 'OTP sent';
});

define('verifyDeviceResetOTP', async (p) => {
  const row = await L.checkOtp(digits(p.phone), 'reset', p.otp);
  const id = crypto.randomBytes(16).toString('hex');
  row.set('resetId', id);
  await row.save(null, M);
  return id;
});

define('resetPasswordDevice', async (p) => {
  const phone = digits(p.username);
  const row = await L.otpRow(phone, 'reset');
  const user = await L.userByPhone(phone);
  if (!row || !user || !p.id || row.get('resetId') !== p.id || row.get('validUntil') < Date.now()) throw fail('Please resend OTP');
  if (!p.password || String(p.password).length < 6) throw fail('Please check the request');
  user.setPassword(String(p.password));
  await user.save(null, M);
  await row.destroy(M);
  return 'Password updated';
});

define('createUserRequestOnHubspot', async (p) => {
  if (!digits(p.phoneNumber) || !p.name) throw fail('Please check the request', Parse.Error.VALIDATION_ERROR);
  const r = new Parse.Object('UserRequest', {
    phoneNumber: p.phoneNumber, email: p.email, note: p.note, device: p.device, ip: p.ip, country: p.country, name: p.name,
  });
  await r.save(null, M);
  return { objectId: r.id };
});

// ---- forms -------------------------------------------------------------------------------------
define('formDiff', async (p, req) => {
  const user = requireUser(req.user);
  const known = new Map((p.forms || []).map((f) => [f.objectId, f.revisionId]));
  const forms = await L.formsOf(user);
  const out = [];
  for (const f of forms) if (known.get(f.id) !== f.get('revisionId')) out.push(await L.formOut(f, user));
  const live = new Set(forms.map((f) => f.id));
  for (const id of known.keys()) if (!live.has(id)) out.push({ objectId: id, isActive: false });
  return out;
});

define('getOnboardingForm', async (p, req) => {
  const form = await new Parse.Query('Form').equalTo('isOnboardingForm', true).equalTo('isActive', true).first(M);
  if (!form) throw fail('No onboarding form');
  return { form: await L.formOut(form, req.user) };
});

define('getFormsResponseCount', async (p, req) => {
  const user = requireUser(req.user);
  return Promise.all((p.forms || []).map(async (f) => ({
    objectId: f.objectId,
    responseCount: await L.responseQuery().equalTo('formId', f.formId).equalTo('accessBy', user.id).count(M),
  })));
});

define('getAppFeatureMap', async (p) => {
  const version = String(p.appVersion || '0').split('.').map(Number);
  const newer = (min) => {
    const m = String(min || '0').split('.').map(Number);
    for (let i = 0; i < Math.max(m.length, version.length); i++) {
      if ((version[i] || 0) !== (m[i] || 0)) return (version[i] || 0) > (m[i] || 0);
    }
    return true;
  };
  const rows = await new Parse.Query('FeatureMap').limit(1000).find(M);
  return { featureMaps: rows.map((r) => ({ featureCode: r.get('featureCode'), featureSupported: newer(r.get('minAppVersion')) })) };
});

// ---- responses ---------------------------------------------------------------------------------
for (const cls of ['Response', 'PendingResponse']) {
  Parse.Cloud.beforeSave(cls, async (req) => {
    if (req.master || req.original) return;
    await L.prepareResponse(req.object, requireUser(req.user));
  });
}

define('checkResponseSubmission', async (p, req) => {
  const user = requireUser(req.user);
  const ids = p.ids || [];
  const found = await new Parse.Query('Response').containedIn('responseId', ids).equalTo('accessBy', user.id).limit(ids.length || 1).find(M);
  const byId = new Map(found.map((r) => [r.get('responseId'), r]));
  return ids.map((id) => {
    const r = byId.get(id);
    return r ? { _id: id, isValue: true, objectId: r.id, createdAt: iso(r.createdAt) } : { _id: id, isValue: false };
  });
});

define('patchResponse', async (p, req) => {
  const user = requireUser(req.user);
  const q = p.objectId ? new Parse.Query('Response').equalTo('objectId', p.objectId) : new Parse.Query('Response').equalTo('responseId', p.responseId);
  const r = await q.equalTo('accessBy', user.id).first(M);
  if (!r) throw fail('Response not found', Parse.Error.OBJECT_NOT_FOUND);
  const merge = (old, changes, key) => {
    const list = [...(old || [])];
    for (const c of changes || []) {
      const i = list.findIndex((o) => o[key] === c[key]);
      if (i >= 0) list[i] = c; else list.push(c);
    }
    return list;
  };
  r.set('answers', merge(r.get('answers'), (p.answers || []).map(L.answerIn), '_id'));
  r.set('visibilityStatus', merge(r.get('visibilityStatus'), p.visibilityStatus, 'id'));
  for (const k of ['versionNumber', 'formRevision', 'appVersion']) if (p[k] !== undefined) r.set(k, p[k]);
  await r.save(null, M);
  return { objectId: r.id, responseId: r.get('responseId'), createdAt: iso(r.createdAt), updatedAt: iso(r.updatedAt), versionNumber: r.get('versionNumber') };
});

define('saveResponseValidationErrors', async (p, req) => {
  const user = requireUser(req.user);
  const logs = (p.logs || []).map((log) => new Parse.Object('ValidationLog', { log, responseId: log.responseId, formId: log.formId, userId: user.id }));
  await Parse.Object.saveAll(logs, M);
  return { saved: logs.length };
});

define('checkFileUpload', async (p, req) => {
  requireUser(req.user);
  const files = p.files || [];
  const rows = await new Parse.Query('FileMetaData').containedIn('filename', files.map((f) => f.filename)).limit(1000).find(M);
  const urls = new Map(rows.map((r) => [r.get('filename'), r.get('url')]));
  return files.filter((f) => urls.has(f.filename)).map((f) => ({ answerId: f.answerId, filename: f.filename, url: urls.get(f.filename) }));
});

// ---- monitoring (baseline responses) ----------------------------------------------------------
// Baseline responses are those of the user's teams; active Query rows of the monitoring form narrow them.
async function baseline(user, formId, monitoringFormId) {
  const teamIds = (await L.teamsOf(user.id)).map((t) => t.id);
  const rs = (await L.responseQuery().equalTo('formId', formId).equalTo('state', 'COMPLETED')
    .ascending('updatedAt').addAscending('objectId').limit(10000).find(M))
    .filter((r) => (r.get('teamIds') || []).some((t) => teamIds.includes(t)));
  const queries = monitoringFormId
    ? await new Parse.Query('Query').equalTo('formId', formId).equalTo('monitoringFormId', monitoringFormId).equalTo('isActive', true).find(M)
    : [];
  const text = (r, qid) => (r.get('answers') || []).filter((a) => a.questionId === qid)
    .map((a) => String(a.text != null ? a.text : a.number != null ? a.number : (a.options || []).map((o) => o.id).join(',')).toLowerCase());
  const condOk = (r, c) => (c.answers || []).every((a) => {
    const values = (a.text || []).map((t) => String(t.value).toLowerCase());
    return text(r, a.questionId).some((t) => (a.operator === 'notEqual' ? !values.includes(t) : values.includes(t)));
  });
  const match = (r) => queries.every((q) => {
    const conds = q.get('queryConditions') || [];
    return q.get('operator') === 'AND' ? conds.every((c) => condOk(r, c)) : conds.some((c) => condOk(r, c));
  });
  return { responses: rs.filter(match), queries, text };
}
const queryOut = (q) => ({ ...q.toJSON(), ACL: undefined, createdAt: iso(q.createdAt), updatedAt: iso(q.updatedAt) });
const formByFormId = (formId) => new Parse.Query('Form').equalTo('formId', formId).descending('updatedAt').first(M);

define('downloadBaselineData', async (p, req) => {
  const user = requireUser(req.user);
  const { responses, queries } = await baseline(user, p.baselineFormId, p.monitoringFormId);
  const since = parseTs(p.maxResponseTimeStamp).getTime();
  let skip = p.maxResponseTimeStampCount || 0;
  const rest = responses.filter((r) => {
    const t = r.updatedAt.getTime();
    if (t === since && skip > 0) { skip--; return false; }
    return t >= since;
  });
  const live = new Set(queries.map((q) => q.id));
  const gone = (p.queries || []).filter((q) => !live.has(q.objectId)).map((q) => ({ objectId: q.objectId, isActive: false }));
  if (p.isCountRequired) return { count: rest.length, queries: [...queries.map(queryOut), ...gone] };
  const page = rest.slice(0, Math.max(1, p.responsePageLength || 100));
  const form = await formByFormId(p.baselineFormId);
  return {
    responses: page.map((r) => L.responseOut(r, form, { accessBy: user.id, isSyncState: true })),
    queries: [...queries.map(queryOut), ...gone],
    maxBatchTimeStamp: page.length ? iso(page[page.length - 1].updatedAt) : undefined,
  };
});

define('searchBaseline', async (p, req) => {
  const user = requireUser(req.user);
  const { responses, text } = await baseline(user, p.formId);
  const has = (r, qid, phrase) => {
    const s = String(phrase || '').toLowerCase();
    const values = qid ? text(r, qid) : (r.get('answers') || []).map((a) => String(a.text != null ? a.text : a.number != null ? a.number : a.phone || '').toLowerCase());
    return values.some((v) => v.includes(s));
  };
  const found = responses.filter((r) => (!p.searchPhrase || has(r, null, p.searchPhrase)) && (p.filters || []).every((f) => has(r, f.questionId, f.searchPhrase)));
  const form = await formByFormId(p.formId);
  return found.slice(0, 100).map((r) => L.responseOut(r, form, { accessBy: user.id, isSyncState: true }));
});

define('filterSuggestions', async (p, req) => {
  requireUser(req.user);
  const phrase = String(p.searchPhrase || '').toLowerCase();
  const rs = await L.responseQuery().equalTo('formId', p.formId).limit(10000).find(M);
  const seen = new Set();
  for (const r of rs) {
    for (const a of r.get('answers') || []) {
      if (a.questionId !== p.questionId) continue;
      for (const v of [a.text, ...(a.filterEntity || []).map((e) => e.label)]) {
        if (v && String(v).toLowerCase().includes(phrase)) seen.add(String(v));
      }
    }
  }
  return { suggestions: [...seen].sort().slice(0, 50) };
});

// ---- filter entities ---------------------------------------------------------------------------
// A filter question's entities changed since lastEntryAt: the active ones are added, the ones made
// inactive come back as the ids to delete.
define('downloadFilterEntities', async (p, req) => {
  requireUser(req.user);
  const rows = await new Parse.Query('FilterEntity').equalTo('questionId', p.questionId)
    .greaterThanOrEqualTo('updatedAt', parseTs(p.lastEntryAt)).ascending('updatedAt').limit(10000).find(M);
  return {
    added: rows.filter((r) => r.get('isActive')).map((r) => r.toJSON()),
    deleted: rows.filter((r) => !r.get('isActive')).map((r) => ({ _id: r.get('uniqueId') })),
  };
});

// ---- teams -------------------------------------------------------------------------------------
Parse.Cloud.afterSave('Team', async (req) => {
  const before = req.original ? req.original.get('managers') || [] : [];
  for (const id of new Set([...before, ...(req.object.get('managers') || [])])) await L.refreshManagerCount(id);
});

async function managedTeam(user, teamId) {
  const team = await new Parse.Query('Team').get(teamId || '', M).catch(() => null);
  if (!team || !(team.get('managers') || []).includes(user.id)) throw fail('Team not found', Parse.Error.OBJECT_NOT_FOUND);
  return team;
}

async function teamOut(t, user, full) {
  const members = t.get('members') || [];
  const managers = t.get('managers') || [];
  const forms = t.get('forms') || [];
  const out = {
    objectId: t.id, name: t.get('name'), description: t.get('description'),
    createdAt: iso(t.createdAt), updatedAt: iso(t.updatedAt), isActive: t.get('isActive'),
    deviceCount: members.length, formCount: forms.length, managerCount: managers.length, subTeamCount: 0,
    responseCount: await L.responseQuery().containsAll('teamIds', [t.id]).count(M),
    managerId: user.id, organization: await L.orgOut(t.get('organizationId')),
  };
  if (!full) return out;
  const users = await new Parse.Query(Parse.User).containedIn('objectId', [...members, ...managers]).limit(1000).find(M);
  out.members = users.filter((u) => members.includes(u.id)).map((u) => L.userOut(u));
  out.managers = users.filter((u) => managers.includes(u.id)).map((u) => L.userOut(u));
  const invitations = await new Parse.Query('Invitation').equalTo('teamId', t.id).equalTo('isActive', true).find(M);
  out.invitations = invitations.map((i) => ({ objectId: i.id, phone: '+' + i.get('phone'), subType: i.get('subType'), isActive: true }));
  // Forms go out without userId, so they update forms the device holds and add none to its list.
  const fs = await new Parse.Query('Form').containedIn('objectId', forms).limit(1000).find(M);
  out.forms = fs.map((f) => ({
    objectId: f.id, formId: f.get('formId'), title: f.get('title'), description: f.get('description'),
    revisionId: f.get('revisionId'), isActive: f.get('isActive'), isPublished: f.get('isPublished'),
  }));
  return out;
}

define('getTeamsForManager', async (p, req) => {
  const user = requireUser(req.user);
  const teams = await L.teamsOf(user.id, true);
  const out = await Promise.all(teams.map((t) => teamOut(t, user)));
  const live = new Set(teams.map((t) => t.id));
  for (const id of p.teamIDArray || []) if (!live.has(id)) out.push({ objectId: id, isActive: false });
  return out;
});

define('getMembersForTeam', async (p, req) => {
  const user = requireUser(req.user);
  return [await teamOut(await managedTeam(user, p.teamId), user, true)];
});

define('getResponseCountForTeam', async (p, req) => {
  const user = requireUser(req.user);
  const team = await managedTeam(user, p.teamId);
  return L.responseQuery().containsAll('teamIds', [team.id]).count(M);
});

define('getResponseCountSeggregatedByUser', async (p, req) => {
  const user = requireUser(req.user);
  const team = await managedTeam(user, p.teamId);
  const countArray = await Promise.all((p.userIds || []).map(async (userId) => {
    const q = () => {
      const query = L.responseQuery().containsAll('teamIds', [team.id]).equalTo('accessBy', userId);
      return p.formIds && p.formIds.length ? query.containedIn('formId', p.formIds) : query;
    };
    const last = await q().descending('createdAt').first(M);
    return { userId, teamId: team.id, responseCount: await q().count(M), lastSubmittedTimestamp: last ? iso(last.createdAt) : '' };
  }));
  return { countArray };
});

define('getDeviceInfo', async (p, req) => {
  requireUser(req.user);
  const pointer = { __type: 'Pointer', className: '_User', objectId: p.userId };
  const s = await new Parse.Query('DeviceStatus').equalTo('createdBy', pointer).exists('deviceInfo').descending('createdAt').first(M);
  if (!s) return null;
  const d = s.get('deviceInfo');
  const str = (v) => (v == null ? undefined : String(v));
  return {
    userId: p.userId, brand: str(d.brand), model: str(d.model), appVersion: str(d.appVersion || s.get('appVersion')),
    androidVersion: str(d.androidVersion), sdkVersion: str(d.sdkVersion),
  };
});

// Adds each phone's user to the team, or invites the phone when no user has it yet.
async function addPhones(team, phoneNumbers, type) {
  const key = type === 'manager' ? 'managers' : 'members';
  const added = [];
  const invited = [];
  for (const entry of phoneNumbers || []) {
    let phone = digits(entry.number);
    const dial = digits(entry.country && entry.country.dialCode);
    let user = await L.userByPhone(phone);
    if (!user && dial && !phone.startsWith(dial)) {
      user = await L.userByPhone(dial + phone);
      phone = dial + phone;
    }
    if (user) {
      team.addUnique(key, user.id);
      added.push(user.id);
    } else {
      const inv = new Parse.Object('Invitation', { phone, subType: type || 'member', isActive: true, teamId: team.id });
      await inv.save(null, M);
      invited.push(inv.id);
    }
  }
  await team.save(null, M);
  return { added, invited };
}

define('addDevicesToTeamsbyPhone', async (p, req) => {
  const user = requireUser(req.user);
  return addPhones(await managedTeam(user, p.teamId), p.phoneNumbers, p.type);
});

define('removeMembersFromTeam', async (p, req) => {
  const team = await managedTeam(requireUser(req.user), p.teamId);
  for (const id of p.users || []) team.remove('members', id);
  await team.save(null, M);
  return { removed: (p.users || []).length };
});

define('removeInvitations', async (p, req) => {
  const team = await managedTeam(requireUser(req.user), p.teamId);
  const invs = await new Parse.Query('Invitation').containedIn('objectId', p.invitationIds || []).equalTo('teamId', team.id).find(M);
  invs.forEach((i) => i.set('isActive', false));
  await Parse.Object.saveAll(invs, M);
  return { removed: invs.length };
});

define('checkUserInvitationExists', async (p) => {
  const n = await new Parse.Query('Invitation').equalTo('phone', digits(p.phone)).equalTo('isActive', true).count(M);
  return { invitationExists: n > 0 };
});

// ---- web sign-in -------------------------------------------------------------------------------
define('getUserDetailsForGoogleAuth', async (p) => {
  const id = p.google && p.google.id;
  const user = id && (await new Parse.Query(Parse.User).equalTo('googleId', id).first(M));
  if (!user) throw fail('No User found', Parse.Error.OBJECT_NOT_FOUND);
  return L.userOut(user);
});

async function ownForm(user, formId) {
  const form = await new Parse.Query('Form').get(formId || '', M).catch(() => null);
  if (!form || form.get('ownerId') !== user.id) throw fail('Form not found', Parse.Error.OBJECT_NOT_FOUND);
  return form;
}

define('cloneFormTemplateService', async (p, req) => {
  const user = requireUser(req.user);
  const src = await new Parse.Query('Form').get(p.formId || '', M)
    .catch(() => new Parse.Query('Form').equalTo('formId', p.formId).first(M));
  if (!src) throw fail('Form not found', Parse.Error.OBJECT_NOT_FOUND);
  // Question, rule and option ids are Realm keys on the phone: the copy gets its own.
  const idMap = {};
  const collect = (v) => {
    if (Array.isArray(v)) v.forEach(collect);
    else if (v && typeof v === 'object') {
      for (const [k, x] of Object.entries(v)) {
        if ((k === 'objectId' || k === 'id' || k === '_id') && typeof x === 'string' && x.length >= 6) idMap[x] = idMap[x] || L.newId() + L.newId();
        else collect(x);
      }
    }
  };
  const formId = 'form-' + L.newId();
  idMap[src.get('formId')] = formId;
  const body = { questionObjects: src.get('questionObjects') || [], ruleObjects: src.get('ruleObjects') || [] };
  collect(body);
  let text = JSON.stringify(body);
  for (const [from, to] of Object.entries(idMap)) text = text.split(from).join(to);
  let org = user.get('organizationId');
  if (!org) {
    const o = new Parse.Object('Organization', { title: user.get('organizationName') || `${user.get('fullName')}'s Organization`, email: user.get('email') });
    await o.save(null, M);
    org = o.id;
    user.set('organizationId', org);
    await user.save(null, M);
  }
  const copy = src.toJSON();
  for (const k of ['objectId', 'createdAt', 'updatedAt', 'ACL', 'className', '__type']) delete copy[k];
  const clone = new Parse.Object('Form', {
    ...copy, ...JSON.parse(text), formId, revisionId: 'rev-' + L.newId(),
    ownerId: user.id, organization_id: org, isPublished: false, isActive: true, isOnboardingForm: false,
    formSettings: { ...(src.get('formSettings') || {}), isSampleForm: false }, clonedFrom: src.id, idMap,
  });
  await clone.save(null, M);
  return { clonedFormId: clone.id };
});

define('addDevice', async (p, req) => {
  const user = requireUser(req.user);
  const form = await ownForm(user, p.formId);
  let team = await new Parse.Query('Team').containsAll('managers', [user.id]).containsAll('forms', [form.id]).first(M);
  if (!team) {
    team = new Parse.Object('Team', {
      name: `${form.get('title')} team`, description: '', isActive: true, organizationId: form.get('organization_id'),
      members: [], managers: [user.id], forms: [form.id],
    });
    await team.save(null, M);
  }
  return { teamId: team.id, ...(await addPhones(team, p.phoneNumbers, 'member')) };
});

define('publish', async (p, req) => {
  const form = await ownForm(requireUser(req.user), p.formId);
  form.set({ isPublished: true, isActive: true });
  await form.save(null, M);
  return { formId: form.id, isPublished: true };
});

define('syncPendingResponse', async (p, req) => {
  const user = requireUser(req.user);
  const form = await ownForm(user, p.clonedFormId);
  const owner = (await L.userFromToken(p.mobileSessionToken)) || user;
  // Parse hands a nested pointer in as an object, which JSON would write as {objectId} alone
  let text = JSON.stringify(typeof p.response === 'string' ? JSON.parse(p.response) : Parse._encode(p.response || {}));
  for (const [from, to] of Object.entries(form.get('idMap') || {})) text = text.split(from).join(to);
  const data = JSON.parse(text);
  for (const k of ['objectId', 'createdAt', 'updatedAt', 'state', 'status', 'phone', 'accessBy', 'teams', 'isFlagged']) delete data[k];
  const r = new Parse.Object('Response', { ...data, createdBy: owner, organization: { __type: 'Pointer', className: 'Organization', objectId: form.get('organization_id') }, formId: form.get('formId'), responseId: data.responseId || L.newId() });
  await L.prepareResponse(r, owner);
  await r.save(null, M);
  return { objectId: r.id, responseId: r.get('responseId') };
});
