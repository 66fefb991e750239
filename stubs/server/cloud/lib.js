// Stand-in for the app's backend: helpers shared by the cloud functions and the custom routes
// (users, OTP codes, teams, forms and responses in the shapes the app stores in Realm).
const crypto = require('crypto');

const M = { useMasterKey: true };
const digits = (s) => String(s == null ? '' : s).replace(/\D/g, '');
const fail = (msg, code = Parse.Error.SCRIPT_FAILED) => new Parse.Error(code, msg);
const iso = (d) => (d instanceof Date ? d.toISOString() : d);
// The app sends "yyyy-MM-dd'T'HH:mm:ss.SSS+0000"; JavaScript wants "+00:00".
const parseTs = (s) => new Date(String(s || '1970-01-01T00:00:00Z').replace(/([+-]\d\d)(\d\d)$/, '$1:$2'));
const newId = () => crypto.randomBytes(5).toString('hex');

function requireUser(user) {
  if (!user) throw fail('Invalid session token', Parse.Error.INVALID_SESSION_TOKEN);
  return user;
}

// Looks a session token up the way Parse does, for routes that Parse does not serve.
async function userFromToken(token) {
  if (!token) return null;
  const s = await new Parse.Query('_Session').equalTo('sessionToken', token).include('user').first(M);
  if (!s || (s.get('expiresAt') && s.get('expiresAt') < new Date())) return null;
  return s.get('user');
}

const userByPhone = (phone) => new Parse.Query(Parse.User).equalTo('username', digits(phone)).first(M);

function userOut(u, sessionToken) {
  const j = u.toJSON();
  const out = {
    objectId: u.id, username: j.username, fullName: j.fullName, email: j.email, phone: j.phone,
    imageLink: j.imageLink, isPhoneVerified: !!j.isPhoneVerified, managerCount: j.managerCount || 0,
    createdAt: iso(u.createdAt), updatedAt: iso(u.updatedAt),
  };
  if (sessionToken) out.sessionToken = sessionToken;
  return out;
}

// A session for a user who proved the phone but holds none (as Parse's own login would make).
async function sessionFor(user, current) {
  if (current && current.id === user.id && current.getSessionToken()) return current.getSessionToken();
  const token = 'r:' + crypto.randomBytes(16).toString('hex');
  const s = new Parse.Object('_Session');
  s.set({
    sessionToken: token, user, restricted: false, installationId: '',
    createdWith: { action: 'login', authProvider: 'password' },
    expiresAt: new Date(Date.now() + 365 * 24 * 3600 * 1000),
  });
  await s.save(null, M);
  return token;
}

// OTP: a random 4-digit code per request, kept for that phone and written to the server log.
const OTP_TTL = 10 * 60 * 1000;
async function otpRow(phone, purpose) {
  return new Parse.Query('Otp').equalTo('phone', phone).equalTo('purpose', purpose).first(M);
}
async function issueOtp(phone, purpose, channel) {
  const row = (await otpRow(phone, purpose)) || new Parse.Object('Otp', { phone, purpose, sends: 0 });
  if (row.get('sends') >= 10) {
    throw fail('You have already tried more than 10 times. Please write to support@evrilix.com in case you are facing trouble in resetting your phone/email');
  }
  const code = String(crypto.randomInt(1000, 10000));
  row.set({ code, attempts: 0, validUntil: Date.now() + OTP_TTL, sends: row.get('sends') + 1 });
  if (row.has('resetId')) row.unset('resetId');
  await row.save(null, M);
  console.log(`OTP for +${phone} : ${code}`);
  return row;
}
async function checkOtp(phone, purpose, otp) {
  const row = await otpRow(phone, purpose);
  if (!row || !row.get('code')) throw fail('Please resend OTP');
  if (row.get('validUntil') < Date.now()) throw fail('OTP has expired. Please resend OTP');
  if (row.get('attempts') >= 3) throw fail('You have already tried more than three times. Please resend OTP');
  if (String(otp || '').trim() !== row.get('code')) {
    row.increment('attempts');
    await row.save(null, M);
    throw fail('Please check your OTP and try again');
  }
  row.set({ sends: 0 });
  row.unset('code');
  return row;
}

// Teams hold user ids (members, managers) and Form objectIds (forms).
async function teamsOf(userId, asManager) {
  const q = (k) => new Parse.Query('Team').containsAll(k, [userId]);
  const query = asManager ? q('managers') : Parse.Query.or(q('members'), q('managers'));
  return query.equalTo('isActive', true).limit(1000).find(M);
}
async function refreshManagerCount(userId) {
  const u = await new Parse.Query(Parse.User).get(userId, M).catch(() => null);
  if (!u) return;
  u.set('managerCount', (await teamsOf(userId, true)).length);
  await u.save(null, M);
}
async function orgOut(id) {
  const o = id && (await new Parse.Query('Organization').get(id, M).catch(() => null));
  return o ? { objectId: o.id, title: o.get('title'), information: o.get('information'), email: o.get('email') } : null;
}

const responseQuery = () => new Parse.Query('Response').equalTo('isActive', true);
async function formOut(form, user) {
  const j = form.toJSON();
  delete j.ACL; delete j.ownerId; delete j.idMap; delete j.clonedFrom; delete j.isOnboardingForm;
  j.createdAt = iso(form.createdAt);
  j.updatedAt = iso(form.updatedAt);
  if (user) {
    j.userId = user.id;
    j.responseCount = await responseQuery().equalTo('formId', j.formId).equalTo('accessBy', user.id).count(M);
  }
  j.organization = await orgOut(j.organization_id);
  j.questionCount = (j.questionObjects || []).length;
  return j;
}
async function formsOf(user) {
  const ids = [...new Set((await teamsOf(user.id)).flatMap((t) => t.get('forms') || []))];
  return new Parse.Query('Form').containedIn('objectId', ids).equalTo('isActive', true)
    .equalTo('isPublished', true).limit(1000).find(M);
}

// Server-side fields of a response the app uploads: it sends no state, owner or teams.
async function prepareResponse(r, user) {
  const formId = r.get('formId');
  const forms = await new Parse.Query('Form').equalTo('formId', formId).find(M);
  const formIds = forms.map((f) => f.id);
  const teams = (await teamsOf(user.id)).filter((t) => (t.get('forms') || []).some((f) => formIds.includes(f)));
  r.set({
    state: 'COMPLETED', accessBy: user.id, isActive: true, isFlagged: false,
    versionNumber: r.get('versionNumber') || 1,
    teams: teams.map((t) => ({ objectId: t.id })), teamIds: teams.map((t) => t.id),
    formTitle: forms.length ? forms[forms.length - 1].get('title') : undefined,
  });
  if (r.get('answers')) r.set('answers', r.get('answers').map(answerIn));
}
function answerIn(a) {
  if (a.fullText !== undefined) {
    a = { ...a, text: a.fullText };
    delete a.fullText;
  }
  return a;
}

// A stored response in the Realm shape the app downloads (§5 of gaps/server-api.md).
function responseOut(r, form, extra) {
  const j = r.toJSON();
  delete j.ACL; delete j.teamIds;
  j.createdAt = iso(r.createdAt);
  j.updatedAt = iso(r.updatedAt);
  const options = {};
  for (const q of (form && form.get('questionObjects')) || []) {
    for (const o of q.choiceOptions || []) options[o.id] = o;
  }
  j.answers = (j.answers || []).map((a) => ({
    ...a,
    options: a.options && a.options.map((o) => ({ ...(options[o.id] || {}), ...o })),
    media: a.media && a.media.map((m) => ({
      ...m, mediaType: m.mediaType || m.mimeType, responseId: m.responseId || j.responseId, isSynced: !!m.url,
    })),
  }));
  return Object.assign(j, extra);
}

module.exports = {
  M, digits, fail, iso, parseTs, newId, requireUser, userFromToken, userByPhone, userOut, sessionFor,
  issueOtp, checkOtp, otpRow, teamsOf, refreshManagerCount, orgOut, formOut, formsOf, responseQuery,
  prepareResponse, answerIn, responseOut,
};
