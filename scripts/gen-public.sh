#!/usr/bin/env bash
# Rewrites src/main/res/values/public.xml: runs aapt once on the res without it to learn which
# resources exist, then pins each to the id the shipped R.java files name. Run after adding a
# resource, after one `mvn generate-sources` (it needs target/aar).
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/res-nopublic && cp -r src/main/res target/res-nopublic && rm -f target/res-nopublic/values/public.xml
R_CHECK=off bash scripts/aapt-package.sh "${1:-com.pridelio.mall.userPlugin}" target/res-nopublic
java scripts/Resources.java public target/aapt/R.txt src/main/res
