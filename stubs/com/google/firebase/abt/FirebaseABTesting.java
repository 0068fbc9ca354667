// Stand-in for Firebase A/B Testing: keeps the running experiments.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FirebaseABTesting {
    public final List<Map<String, String>> experiments = new ArrayList<>();

    /** Replaces all experiments; each must name its experiment id. */
    public void replaceAllExperiments(List<Map<String, String>> replacement) throws AbtException {
        for (Map<String, String> experiment : replacement) {
            // Only experimentId is checked; the real class also requires keys such as variantId
            // and experimentStartTime.
            if (!experiment.containsKey("experimentId")) {
                throw new AbtException("The experiment has no experimentId.");
            }
        }
        experiments.clear();
        experiments.addAll(replacement);
    }
}
