package tjr

import app.databinding.NotificationButtonsBinding

/**
 * The top line's "new TJŘ" bar (the xml_new_tjr include): its label carries the header's
 * notifications, its buttons are wired by HeaderTopLineFragment.
 */
class NewTjrAdapter(val binding: NotificationButtonsBinding)
