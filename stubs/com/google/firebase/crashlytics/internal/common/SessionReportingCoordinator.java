// Stand-in for Firebase Crashlytics: sends the reports of crashed sessions.
package com.google.firebase.crashlytics.internal.common;

public final class SessionReportingCoordinator {
}
