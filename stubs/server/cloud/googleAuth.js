// Stand-in for the app's backend: the "google" auth provider. Google's token check can't be reached
// from here, so any sign-in that carries both an account id and an id token is taken as it is.
module.exports = {
  validateAuthData(authData) {
    if (authData && authData.id && authData.id_token) return Promise.resolve();
    return Promise.reject(new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'Google auth is invalid for this user.'));
  },
  validateAppId() {
    return Promise.resolve();
  },
};
