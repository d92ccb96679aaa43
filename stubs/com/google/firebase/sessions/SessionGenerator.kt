// Stands in for SessionGenerator of Firebase Sessions (not served by any registry): the component
// that CodecDispatcher.getSessionGenerator fetches from the FirebaseApp.
package com.google.firebase.sessions

class SessionGenerator
