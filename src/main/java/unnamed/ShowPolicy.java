package unnamed;

/**
 * Controls what the sign-in sequence does after a connection error. Never finishes at once.
 */
public enum ShowPolicy { 
     Show_Undefined 
    , Show_Never
    , Show_Always // show regardless of nag state
    , Show_RespectNagLimit // if you want decline state to affect it
}
