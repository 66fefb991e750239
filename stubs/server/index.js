// Stand-in for the app's backend: Parse Server (npm parse-server) on PostgreSQL/PostGIS, mounted at
// /api/v1 and /services/api/v1 on 127.0.0.1:1337, app id collect-app, no client or REST key.
// Cloud functions are in cloud/main.js; routes that are not Parse routes are in routes.js.
// Logs go to standard output only (start.sh sends it to server.log).
process.env.PARSE_SERVER_LOGS_FOLDER = process.env.PARSE_SERVER_LOGS_FOLDER || 'null';
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const PORT = Number(process.env.PORT || 1337);
const ROOT = `http://127.0.0.1:${PORT}`;
const APP_ID = 'collect-app';
const MASTER_KEY = process.env.PARSE_MASTER_KEY || 'collect-master-local';

// Classes the cloud code and the app write, with who may do what (everything else: master key only).
const OWN = { find: {}, get: {}, create: {}, update: {}, delete: {}, addField: {} };
const AUTH_CREATE = { ...OWN, create: { requiresAuthentication: true }, addField: { '*': true } };
const PUBLIC_READ = { ...OWN, find: { '*': true }, get: { '*': true } };
const CLASSES = {
  Response: AUTH_CREATE, PendingResponse: AUTH_CREATE, ClientTicket: AUTH_CREATE,
  ProbeDump: AUTH_CREATE, DeviceStatus: AUTH_CREATE,
  Organization: PUBLIC_READ, Update: PUBLIC_READ, Help: PUBLIC_READ, Form: PUBLIC_READ,
  Team: OWN, Invitation: OWN, Otp: OWN, FileMetaData: OWN, Query: OWN, FeatureMap: OWN,
  ValidationLog: OWN, UserRequest: OWN, FilterEntity: OWN,
};

async function ensureClasses(Parse) {
  for (const [name, clp] of Object.entries(CLASSES)) {
    const schema = new Parse.Schema(name);
    try {
      await schema.get();
    } catch (e) {
      if (name === 'Response') schema.addString('responseId');
      schema.setCLP(clp);
      await schema.save();
    }
  }
  // The app relies on a duplicate responseId being refused with code 137.
  const db = require('parse-server/lib/Config').get(APP_ID).database.adapter;
  await db.ensureUniqueness('Response', { fields: {} }, ['responseId']);
}

async function main() {
  const api = new ParseServer({
    databaseURI: process.env.DATABASE_URI || 'postgres://collect:collect@127.0.0.1:5432/collect',
    appId: APP_ID,
    masterKey: MASTER_KEY,
    maintenanceKey: MASTER_KEY + '-maintenance',
    serverURL: `${ROOT}/api/v1`,
    publicServerURL: `${ROOT}/api/v1`,
    cloud: path.join(__dirname, 'cloud', 'main.js'),
    filesAdapter: new FSFilesAdapter(),
    auth: { google: { module: path.join(__dirname, 'cloud', 'googleAuth.js') } },
    allowClientClassCreation: false,
    logLevel: 'warn',
  });
  await api.start();
  const app = express();
  const routes = require('./routes');
  for (const mount of ['/api/v1', '/services/api/v1']) {
    app.use(mount, routes);
    app.use(mount, api.app);
  }
  await ensureClasses(global.Parse);
  app.listen(PORT, '127.0.0.1', () => console.log(`collect server stand-in listening on ${ROOT}/api/v1`));
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});
