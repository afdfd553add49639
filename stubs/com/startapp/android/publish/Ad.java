// Stand-in for the StartApp ad SDK, which no registry serves.
package com.startapp.android.publish;

public abstract class Ad {
}
