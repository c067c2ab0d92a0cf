// Stand-in for the account SDK's (com.solberen.soda) client settings; only handed on to WSKE here.
package com.solberen.soda;

public class Settings {
}
