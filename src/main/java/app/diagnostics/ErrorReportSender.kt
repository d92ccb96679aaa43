package app.diagnostics

/**
 * The sender of saved error reports; ReportCallback handles its upload responses under this
 * class's exception guard.
 */
internal object ErrorReportSender
