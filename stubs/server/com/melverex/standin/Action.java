// Stand-in for the shop's server: one server action, answering a request from the state and the query parameters.
package com.melverex.standin;

import java.util.Map;

interface Action {
    Object handle(Store store, Map<String, String> p);
}
