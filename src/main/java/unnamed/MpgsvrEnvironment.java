package unnamed;

/**
 * Server environments selectable in MpgsvrConfig; MPGSVR_UNDECLARED marks that none was chosen.
 */
public enum MpgsvrEnvironment{
  MPGSVR_UNDECLARED, ///< Indicates you have not set a network environment.
  MPGSVR_DEVELOPER,  ///< Use with your personal development environment.
  MPGSVR_NIGHTLY,    ///< Use in the "nightly" environment.
  MPGSVR_REVIEW,     ///< Use in the "review" environment.
  MPGSVR_QATESTING,  ///< Use in the QA "testing" environment.
  MPGSVR_STAGING,    ///< Use in the staging environment.
  MPGSVR_GHOST,      ///< Use in the "ghost" environment.
  MPGSVR_PRODUCTION  ///< Use in the release build on production environment.
}
